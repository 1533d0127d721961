/*
 * Handles the row actions of HomeFragment's list: opening a bus, through the ads dialog once
 * enough opens have been counted, and saving its favourite flag to the database.
 */
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.content.Intent;
import android.content.SharedPreferences;

import com.garvozo.bussidadiputro.fragment.HomeFragment;
import com.garvozo.bussidadiputro.interfaces.ResultCallback;
import com.garvozo.bussidadiputro.model.AppInfo;
import com.garvozo.bussidadiputro.ui.DetailActivity;
import com.garvozo.bussidadiputro.widget.AdsDialog;
import com.google.android.gms.ads.internal.client.AppDao;

/**
 * Holds a target for kind. Kind 0: the item callback of HomeFragment's list.
 */
public final class HomeItemCallback implements ResultCallback {
    public final Object target;
    public final int kind;

    public HomeItemCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Action 0 opens the bus in DetailActivity, through the ads dialog once interval_interstitial
     * opens have been counted; action 1 stores the bus's favourite flag.
     */
    @Override
    public final void onResult(int action, int position, Object item) {
        HomeFragment fragment = (HomeFragment) target;
        // The cast runs before the action is checked, so every reported item must be an AppInfo.
        AppInfo appInfo = (AppInfo) item;
        if (action == 0) {
            Intent intent = new Intent(fragment.activity, DetailActivity.class);
            intent.putExtra("buss_extra", appInfo);
            // The open counter is static and shared with the other list callbacks. With
            // interval_interstitial set to 3, opens at counts 0, 1 and 2 start DetailActivity
            // directly and every later one goes through AdsDialog; when the key is absent, the
            // default 0 sends every open through the dialog.
            if (org.chromium.support_lib_boundary.util.AppState.itemOpenCount >= ((SharedPreferences) fragment.prefs.store).getInt("interval_interstitial", 0)) {
                new AdsDialog(fragment.activity, new com.google.firebase.components.TaskRunnable(this, 10, intent)).show();
            } else {
                fragment.activity.startActivity(intent);
            }
            org.chromium.support_lib_boundary.util.AppState.itemOpenCount++;
        } else if (action == 1) {
            ((AppDao) fragment.db).setFavorite(appInfo.busId, appInfo.favorite);
        }
    }
}
