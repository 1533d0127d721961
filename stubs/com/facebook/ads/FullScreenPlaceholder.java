// Part of the Meta Audience Network stand-in: the plain screen that a full-screen ad shows. It is
// shown, then closed on the next turn of the main looper.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

final class FullScreenPlaceholder {
    private FullScreenPlaceholder() {}

    static void show(Context context, String label, Runnable shown, Runnable closed) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.rgb(40, 60, 140));
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> closed.run());
        dialog.show();
        shown.run();
        new Handler(Looper.getMainLooper()).post(dialog::dismiss);
    }
}
