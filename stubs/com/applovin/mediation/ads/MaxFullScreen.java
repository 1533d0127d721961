// Part of the AppLovin MAX stand-in: the plain screen a full-screen MAX ad shows. It is shown,
// then closed on the next turn of the main looper.
package com.applovin.mediation.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

final class MaxFullScreen {
    private MaxFullScreen() {}

    static void show(Context context, String label, Runnable shown, Runnable closed) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.BLACK);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.rgb(255, 210, 160));
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> closed.run());
        dialog.show();
        shown.run();
        new Handler(Looper.getMainLooper()).post(dialog::dismiss);
    }
}
