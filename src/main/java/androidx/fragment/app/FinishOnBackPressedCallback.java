package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.garvozo.bussidadiputro.ui.DetailActivity;

/**
 * Back-press handler holding a target activity for kind. Kind 1: leaves the DetailActivity target the way
 * its toolbar arrow does. Kind 2 (ResultDownloadActivity) and kind 3 (ScreenActivity): closes the
 * target activity.
 */
public final class FinishOnBackPressedCallback extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public FinishOnBackPressedCallback(Object target, int kind) {
        // true enables the callback at once, so it takes back presses as soon as it is registered.
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 1:
                DetailActivity detail = (DetailActivity) target;
                // The interstitial is requested before finish, and finish does not wait for it to
                // close.
                detail.adsHelper.showInterstitial();
                detail.finish();
                return;
            default:
                ((Activity) target).finish();
        }
    }
}
