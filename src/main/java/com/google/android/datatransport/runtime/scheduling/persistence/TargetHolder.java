package com.google.android.datatransport.runtime.scheduling.persistence;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garvozo.bussidadiputro.database.AppDatabase;
import com.garvozo.bussidadiputro.fragment.FavoriteFragment;
import com.garvozo.bussidadiputro.fragment.MusicFragment;
import com.garvozo.bussidadiputro.interfaces.ResultCallback;
import com.garvozo.bussidadiputro.model.AppInfo;
import com.garvozo.bussidadiputro.ui.DetailActivity;
import com.garvozo.bussidadiputro.widget.AdsDialog;
import com.google.android.gms.ads.internal.client.AppDao;

/**
 * Holds a target for kind. Kind 0: the music store of StoreViewModel, target the DAO. Kind 1: the
 * Play Core app-update component, target its manager provider. Kind 27: the item callback of
 * FavoriteFragment's list. Kind 28: the item callback of MusicFragment's list.
 */
public final class TargetHolder implements ResultCallback {
    public final Object target;
    public final int kind;

    public TargetHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public TargetHolder(Application application) {
        this(AppDatabase.getDb(application).get(), 0);
    }

    public TargetHolder(androidx.emoji2.text.AppContextHolder contextModule) {
        this(new com.google.android.play.core.appupdate.internal.c(contextModule), 1);
    }

    /**
     * Action 0 opens the item, through the ads dialog once interval_interstitial opens have been
     * counted: a favourite bus in DetailActivity, a track in the player. Action 1 stores a
     * favourite bus's flag and shows the favourites again.
     */
    @Override
    public final void onResult(int action, int position, Object item) {
        // Kind 27 handles both actions. Every other kind is treated as the music list, where only
        // action 0 does anything.
        if (kind == 27) {
            FavoriteFragment fragment = (FavoriteFragment) target;
            AppInfo appInfo = (AppInfo) item;
            if (action == 0) {
                Intent intent = new Intent(fragment.activity, DetailActivity.class);
                intent.putExtra("buss_extra", appInfo);
                // A missing interval_interstitial reads as 0, so any non-negative count sends the
                // open through the ads dialog. The count is shared with the other lists.
                if (org.chromium.support_lib_boundary.util.AppState.itemOpenCount >= ((SharedPreferences) fragment.prefs.store).getInt("interval_interstitial", 0)) {
                    new AdsDialog(fragment.activity, new com.google.firebase.components.TaskRunnable(this, 9, intent)).show();
                } else {
                    fragment.activity.startActivity(intent);
                }
                // Counted on both paths, so an open that shows the dialog counts too. Nothing here
                // resets the count.
                org.chromium.support_lib_boundary.util.AppState.itemOpenCount++;
            } else if (action == 1) {
                AppDao dao = (AppDao) fragment.db;
                // appInfo.favorite is written as it stands, so the item must already carry the new
                // value.
                dao.setFavorite(appInfo.busId, appInfo.favorite);
                // Reloads at once, so a bus unmarked here leaves the list.
                fragment.showList(dao.getFavorites());
            }
        } else if (action == 0) {
            MusicFragment fragment = (MusicFragment) target;
            // Runs either directly or from the ads dialog, so both paths start the track the same
            // way.
            Runnable play = new com.google.firebase.components.TaskRunnable(this, 11, item);
            if (org.chromium.support_lib_boundary.util.AppState.itemOpenCount >= ((SharedPreferences) fragment.prefs.store).getInt("interval_interstitial", 0)) {
                new AdsDialog(fragment.activity, play).show();
            } else {
                play.run();
            }
            org.chromium.support_lib_boundary.util.AppState.itemOpenCount++;
        }
    }
}
