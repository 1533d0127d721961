/*
 * Two-second countdown with one-second ticks. Ticks do nothing; on finish it dismisses its
 * AdsDialog and then runs the action.
 */
package com.garvozo.bussidadiputro.widget;

import android.os.CountDownTimer;

public final class DismissTimer extends CountDownTimer {
    public final AdsDialog dialog;
    public final Runnable action;

    public DismissTimer(AdsDialog dialog, Runnable action) {
        super(2000, 1000);
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onFinish() {
        // Dismissing first means the dialog is closed by the time the action runs.
        this.dialog.dismiss();
        this.action.run();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
