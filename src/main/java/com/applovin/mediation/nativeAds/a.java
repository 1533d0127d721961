package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garvozo.bussidadiputro.ui.ScreenActivity;

/**
 * Click handler holding a target c for kind. Kind 5: closes the Dialog c. Kind 6 and 7: the
 * toolbar arrow, closes the activity c. Kind 8: the update sheet's button, opens the store page
 * stored in the config (url_play_store).
 */
public final class a implements View.OnClickListener {
    public final Object c;
    public final int kind;

    public a(Object target, int kind) {
        this.c = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5:
                ((Dialog) c).dismiss();
                return;
            case 8:
                ScreenActivity screen = (ScreenActivity) c;
                screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(screen.configManager.getString("url_play_store"))));
                return;
            default:
                ((Activity) c).finish();
        }
    }
}
