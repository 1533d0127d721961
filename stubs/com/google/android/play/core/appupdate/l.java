// Stand-in for Play Core's update-options check made before the update flow; nothing to check here.
package com.google.android.play.core.appupdate;

public final class l {
    public static void a() {
    }
}
