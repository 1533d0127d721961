package com.garvozo.bussidadiputro.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.zza;
import com.garvozo.bussidadiputro.R;

public final class InstallStateHandler {
    public final ScreenActivity screen;

    public InstallStateHandler(ScreenActivity activity) {
        this.screen = activity;
    }

    /**
     * Only status 11, logged as downloaded, shows the snackbar; every other status is ignored.
     */
    public final void onInstallStateUpdate(zza state) {
        AppCompatActivity activity = this.screen;
        if (state.a == 11) {
            Log.d("InstallDownloaded", "InstallStatus success");
            // The snackbar anchors on R.id.screen_act, which must be present in the current
            // layout.
            com.google.android.material.snackbar.h snackbar = com.google.android.material.snackbar.h.f(activity.findViewById(R.id.screen_act), -2, "An update has just been downloaded.");
            androidx.appcompat.app.c restartAction = new androidx.appcompat.app.c(activity, 8);
            ViewGroup snackbarView = snackbar.i;
            Button actionView = ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView();
            // The literal is never empty, so the action button is always shown with the restart
            // handler.
            if (!TextUtils.isEmpty("RESTART")) {
                snackbar.B = true;
                actionView.setVisibility(0);
                actionView.setText("RESTART");
                actionView.setOnClickListener(new com.google.android.material.snackbar.g(snackbar, 0, restartAction));
            } else {
                actionView.setVisibility(8);
                actionView.setOnClickListener(null);
                snackbar.B = false;
            }
            int color = activity.getResources().getColor(R.color.white);
            ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView().setTextColor(color);
            snackbar.g();
        }
    }

}
