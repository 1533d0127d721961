package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.garvozo.bussidadiputro.ui.DetailActivity;

/**
 * Back-press handler holding an activity c for kind. Kind 1: leaves the DetailActivity c the way
 * its toolbar arrow does. Kind 2 (ResultDownloadActivity) and kind 3 (ScreenActivity): closes the
 * activity c.
 */
public final class E extends OnBackPressedCallback {
    public final Object c;
    public final int kind;

    public E(Object target, int kind) {
        super(true);
        this.c = target;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 1:
                DetailActivity detail = (DetailActivity) c;
                detail.adsHelper.showInterstitial();
                detail.finish();
                return;
            default:
                ((Activity) c).finish();
        }
    }
}
