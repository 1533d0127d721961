// Stand-in for Play Core's AppUpdateManagerFactory: holds the one app-update component.
package com.google.android.play.core.appupdate;

public final class b {
    public static com.google.android.datatransport.runtime.scheduling.persistence.TargetHolder component;
}
