// Stand-in for Play Core's InstallState: installStatus() is the install status (11 = downloaded).
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract int installStatus();
}
