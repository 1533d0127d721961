// Stand-in for Play Core's app-update component: i() gives the AppUpdateManager.
package com.google.android.play.core.appupdate.internal;

import com.google.android.play.core.appupdate.e;

public final class c {
    public final androidx.emoji2.text.AppContextHolder a;

    public c(androidx.emoji2.text.AppContextHolder contextModule) {
        this.a = contextModule;
    }

    public e i() {
        return new e(a.context);
    }
}
