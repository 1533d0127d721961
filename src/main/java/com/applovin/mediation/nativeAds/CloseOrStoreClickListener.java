package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garvozo.bussidadiputro.ui.ScreenActivity;

/**
 * Click handler holding a target for kind. Kind 5: closes the target Dialog. Kind 6 and 7: the
 * toolbar arrow, closes the target activity. Kind 8: the update sheet's button, opens the store page
 * stored in the config (url_play_store).
 */
public final class CloseOrStoreClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CloseOrStoreClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kinds other than 5 and 8 (that is, 6 and 7) finish the target activity.
        switch (kind) {
            case 5:
                ((Dialog) target).dismiss();
                return;
            case 8:
                ScreenActivity screen = (ScreenActivity) target;
                // target must be a ScreenActivity whose configManager holds url_play_store.
                screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(screen.configManager.getString("url_play_store"))));
                return;
            default:
                ((Activity) target).finish();
        }
    }
}
