// Part of the Google Mobile Ads stand-in: the plain screen that a full-screen ad shows. It is
// shown, then closed on the next turn of the main looper; the content callback hears both. A test
// may set closeEarly: the next ad is then closed before its reward, as a user who skips it.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class FullScreenPlaceholder {
    public static boolean closeEarly;

    private FullScreenPlaceholder() {}

    public static void show(Activity activity, String label, FullScreenContentCallback callback, Runnable beforeClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText(label);
        text.setTextColor(Color.BLACK);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.rgb(200, 235, 200));
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        boolean early = closeEarly;
        closeEarly = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (beforeClose != null && !early) {
                beforeClose.run();
            }
            dialog.dismiss();
        });
    }
}
