// Part of the Google Mobile Ads stand-in, and the full-screen ad of the other networks' stand-ins
// too: the plain screen that a full-screen ad shows, in the network's colour. It is shown, then
// closed on the next turn of the main looper; the callbacks hear both. A test may set closeEarly:
// the next ad is then closed before its reward, as a user who skips it.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class FullScreenPlaceholder {
    public static boolean closeEarly;

    private FullScreenPlaceholder() {}

    public static void show(Activity activity, String label, FullScreenContentCallback callback, Runnable beforeClose) {
        show(activity, label, Color.rgb(200, 235, 200), callback == null ? null : () -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }, beforeClose, callback == null ? null : callback::onAdDismissedFullScreenContent);
    }

    public static void show(Context context, String label, int background, Runnable shown, Runnable beforeClose, Runnable closed) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.BLACK);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(background);
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> run(closed));
        dialog.show();
        run(shown);
        boolean early = closeEarly;
        closeEarly = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!early) {
                run(beforeClose);
            }
            dialog.dismiss();
        });
    }

    private static void run(Runnable callback) {
        if (callback != null) {
            callback.run();
        }
    }
}
