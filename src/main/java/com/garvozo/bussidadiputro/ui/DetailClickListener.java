/*
 * Handles the three buttons of the detail screen, chosen by the action code given at construction:
 * 0 shows an interstitial and closes the screen, 1 prepares a mod download, and any other value
 * prepares a livery download. The two download branches store on the activity which download is
 * pending and its target path, then open the reward dialog. DetailRewardListener.release later
 * reads those same fields to start the download.
 */
package com.garvozo.bussidadiputro.ui;

import android.view.View;
import android.widget.Toast;

import com.garvozo.bussidadiputro.R;

import java.io.File;

public final class DetailClickListener implements View.OnClickListener {

    public final DetailActivity activity;
    public final int action;

    public DetailClickListener(DetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // action is fixed for each listener instance, so one object serves one button.
        switch (action) {
            case 0:
                activity.adsHelper.showInterstitial();
                activity.finish();
                break;
            case 1:
                // Set before the file check, so it changes even when the file already exists and
                // no dialog is shown.
                activity.pendingDownload = "download_mods";
                _COROUTINE.ScreenHelpers.makeDirs(HomeV3Activity.modsDir);

                String modUrlSegment = _COROUTINE.ScreenHelpers.fileExtension(activity.busItem.modUrl);
                // The file name is the item title followed by whatever ScreenHelpers.fileExtension
                // returns for the mod URL, placed directly under modsDir.
                String modFileName = activity.busItem.title + modUrlSegment;

                String pathMods = HomeV3Activity.modsDir + "/" + modFileName;

                // An existing file at that path only triggers a toast; modPath keeps its previous
                // value and no reward dialog opens.
                if (new File(pathMods).exists()) {
                    Toast.makeText(activity.activityRef, activity.activityRef.getResources().getString(R.string.alert_already_file_mods), Toast.LENGTH_SHORT).show();
                } else {
                    activity.modPath = pathMods;
                    activity.showRewardDialog(activity.activityRef.getResources().getString(R.string.title_dialog_file), activity.activityRef.getResources().getString(R.string.message_watch_video_mod));
                }
                break;
            // Any action other than 0 or 1 lands here, and the livery file is also placed in
            // modsDir.
            default:
                activity.pendingDownload = "download_livery";
                _COROUTINE.ScreenHelpers.makeDirs(HomeV3Activity.modsDir);

                String liveryUrlSegment = _COROUTINE.ScreenHelpers.fileExtension(activity.busItem.liveryUrl);
                String liveryFileName = activity.busItem.title + liveryUrlSegment;

                String pathLivery = HomeV3Activity.modsDir + "/" + liveryFileName;

                if (new File(pathLivery).exists()) {
                    Toast.makeText(activity.activityRef, activity.activityRef.getResources().getString(R.string.alert_already_file_livery), Toast.LENGTH_SHORT).show();
                } else {
                    activity.liveryPath = pathLivery;
                    activity.showRewardDialog(activity.activityRef.getResources().getString(R.string.title_dialog_file), activity.activityRef.getResources().getString(R.string.message_watch_video_livery));
                }

        }
    }
}
