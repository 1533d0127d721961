/*
 * Stand-in for the Google Mobile Ads SDK's client singleton (not served), as far as the callers
 * read flags through it (s.d.c.a(flag)): each flag gives its default value.
 */
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.D7;

public final class s {
    public static final s d = new s();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(D7 flag) {
            return flag.a;
        }
    }
}
