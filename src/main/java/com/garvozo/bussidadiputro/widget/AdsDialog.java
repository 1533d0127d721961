/*
 * Holds the dialog_ads layout in the MySheetDialog style. Constructing it starts a two-second
 * DismissTimer that then dismisses it and runs the given action. Construction also resets
 * AppState.dialogCounter and itemOpenCount to 0. Dismissing it before the timer ends cancels the
 * timer, so the action then never runs.
 */
package com.garvozo.bussidadiputro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;

import com.garvozo.bussidadiputro.R;

public final class AdsDialog extends Dialog {
    public final CountDownTimer timer;

    public AdsDialog(Context context, Runnable action) {
        super(context, R.style.MySheetDialog);
        setContentView(R.layout.dialog_ads);
        this.timer = new DismissTimer(this, action);
        this.timer.start();
        org.chromium.support_lib_boundary.util.AppState.dialogCounter = 0;
        org.chromium.support_lib_boundary.util.AppState.itemOpenCount = 0;
    }

    @Override
    public final void dismiss() {
        // When DismissTimer's onFinish calls this, cancel acts on a timer that has already
        // finished and has no effect.
        super.dismiss();
        CountDownTimer timer = this.timer;
        if(timer != null){
            timer.cancel();
        }
    }
}
