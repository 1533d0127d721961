/*
 * Reacts to the end of a rewarded ad session on the detail screen and builds a custom error
 * snackbar. When release is called and the shared AppState.rewardGranted flag is set, it starts
 * the download that DetailClickListener left pending, using the path stored on the activity, and
 * then clears the flag.
 */
package com.garvozo.bussidadiputro.ui;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.internal.ads.SnackbarColor;
import com.google.android.material.snackbar.Snackbar;
import com.synerex.ads.rewards.AdSession;
import com.garvozo.bussidadiputro.R;

public final class DetailRewardListener implements AdSession {

    public final DetailActivity activity;

    public DetailRewardListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void showRewardError() {
        // The snackbar's own text is empty; the visible message comes from the inflated custom
        // layout added into it.
        final Snackbar snackBar =
                Snackbar.make(activity.rootView, "", Snackbar.LENGTH_SHORT);
        View snackView = activity.activityRef.getLayoutInflater().inflate(R.layout.custom_snackbar_layout, null);
        // The default background is made transparent and its padding removed, so only the custom
        // view's own background shows.
        snackBar.getView().setBackgroundColor(Color.TRANSPARENT);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackBar.getView();
        snackbarLayout.setPadding(0, 0, 0, 0);
        TextView textViewSnack = snackView.findViewById(R.id.text_snack);
        textViewSnack.setText(activity.activityRef.getResources().getString(R.string.msg_rewarded_error));
        // The custom background colour is applied only on API 23 and later; older versions keep
        // the layout's own background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            snackView.findViewById(R.id.parent_view).setBackgroundColor(SnackbarColor.getColor(activity.activityRef.getResources()));
        }
        ((ViewGroup.MarginLayoutParams) snackbarLayout.getLayoutParams()).setMargins(16, 16, 16, 16);
        snackbarLayout.setLayoutParams(snackbarLayout.getLayoutParams());
        snackbarLayout.addView(snackView, 0);
        snackBar.show();
    }

    @Override
    public void release() {
        // Nothing happens unless a reward was granted; the flag is cleared after use, so a later
        // release without a new reward starts no second download.
        if (org.chromium.support_lib_boundary.util.AppState.rewardGranted) {
            // A pendingDownload value other than the two known strings starts nothing, but the
            // flag is still cleared.
            if (activity.pendingDownload.equals("download_mods")) {
                DetailActivity.downloadMod(activity, activity.modPath);
            } else if (activity.pendingDownload.equals("download_livery")) {
                DetailActivity.downloadLivery(activity, activity.liveryPath);
            }
            org.chromium.support_lib_boundary.util.AppState.rewardGranted = false;
        }

    }

}
