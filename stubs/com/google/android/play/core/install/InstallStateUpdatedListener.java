// Stand-in for Play Core's InstallStateUpdatedListener, in the form the app implements it.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onInstallStateUpdate(zza state);
}
