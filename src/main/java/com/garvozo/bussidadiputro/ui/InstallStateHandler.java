/*
 * Listens to Play Core install-state updates for ScreenActivity. When the status is 11, it shows
 * an indefinite snackbar that offers a RESTART action.
 */
package com.garvozo.bussidadiputro.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.garvozo.bussidadiputro.R;

public final class InstallStateHandler implements InstallStateUpdatedListener {
    public final ScreenActivity screen;

    public InstallStateHandler(ScreenActivity activity) {
        this.screen = activity;
    }

    public final void onStateUpdate(InstallState state) {
        AppCompatActivity activity = this.screen;
        // Any other status is ignored. Each update with status 11 builds and shows a new snackbar.
        if (state.installStatus() == 11) {
            Log.d("InstallDownloaded", "InstallStatus success");
            // The snackbar is attached to the screen_act view. LENGTH_INDEFINITE keeps it on
            // screen until it is dismissed or its action is used.
            Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.screen_act), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
            androidx.appcompat.app.AppActionClickListener restartAction = new androidx.appcompat.app.AppActionClickListener(activity, 8);
            ViewGroup snackbarView = (ViewGroup) snackbar.getView();
            Button actionView = ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView();
            snackbar.setAction("RESTART", restartAction);
            // The action button is the action view of the content layout, which is the first child
            // of the snackbar view. Its text is made white after setAction.
            int color = activity.getResources().getColor(R.color.white);
            ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView().setTextColor(color);
            snackbar.show();
        }
    }

}
