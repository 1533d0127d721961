/*
 * Runs on a Timer thread and posts ActionRunnable in mode 1 to the home activity's UI thread,
 * because views may only be changed there.
 */
package com.garvozo.bussidadiputro.ui;

import java.util.TimerTask;

public final class UiTimerTask extends TimerTask {

    public final HomeV3Activity home;

    public UiTimerTask(HomeV3Activity homeV3Activity) {
        this.home = homeV3Activity;
    }

    @Override
    public final void run() {
        this.home.runOnUiThread(new ActionRunnable(this, 1));
    }
}
