// Stand-in for Play Core's ReviewErrorCode tables: a = error code to description, b = error code to
// constant name.
package com.google.android.play.core.review.model;

import java.util.HashMap;

public final class a {
    public static final HashMap a = new HashMap();
    public static final HashMap b = new HashMap();
}
