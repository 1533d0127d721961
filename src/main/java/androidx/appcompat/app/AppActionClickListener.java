package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garvozo.bussidadiputro.R;
import com.garvozo.bussidadiputro.fragment.CacheClearListener;
import com.garvozo.bussidadiputro.fragment.SettingFragment;
import com.garvozo.bussidadiputro.ui.ScreenActivity;

/**
 * Click handler holding a target for kind. Kind 6: asks the SettingFragment target to confirm clearing
 * the cache. Kind 7: opens the game from the target activity, or its store page when it is not
 * installed. Kind 8: completes the downloaded update of the ScreenActivity target.
 */
public final class AppActionClickListener implements View.OnClickListener {
    // the game the mods are made for
    public static final String GAME_PACKAGE = "com.maleo.bussimulatorid";
    public final Object target;
    public final int kind;

    public AppActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 6 and 7 falls through to completing the update.
        switch (kind) {
            case 6: {
                SettingFragment fragment = (SettingFragment) target;
                // The cache is cleared only through CacheClearListener on OK. Cancel just
                // dismisses the dialog.
                new AlertDialog.Builder(fragment.activity)
                        .setTitle(R.string.title_clear_cache)
                        .setMessage(R.string.message_clear_cache)
                        .setPositiveButton(android.R.string.ok, new CacheClearListener(fragment))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return;
            }
            case 7: {
                Activity activity = (Activity) target;
                // This returns null when the game is not installed or has no launch activity, and
                // then the store page is opened instead.
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(GAME_PACKAGE);
                if (intent == null) {
                    // This is a plain web URL, so any app handling ACTION_VIEW for it can open the
                    // page.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + GAME_PACKAGE));
                }
                activity.startActivity(intent);
                return;
            }
            // This applies only to an update whose download has already finished.
            default:
                ((ScreenActivity) target).appUpdateManager.completeUpdate();
        }
    }
}
