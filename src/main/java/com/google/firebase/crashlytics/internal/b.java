package com.google.firebase.crashlytics.internal;

import java.util.UUID;

/**
 * The mediation session (R8 put it in this package; not Crashlytics'): b is the session id, new
 * for each SDK start; a_4 the installation id, when one is known.
 */
public final class b {
    public final String b = UUID.randomUUID().toString();
    public String a_4;
}
