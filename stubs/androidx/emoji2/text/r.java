// Stand-in for Play Core's internal logger, which R8 placed here (used by the in-app review request).
package androidx.emoji2.text;

import android.util.Log;

import java.util.Locale;

public final class r {
    public final String c;

    public r(String tag) {
        this.c = tag;
    }

    public static String f(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }

    public void c(String format, Object[] args) {
        Log.i("PlayCore", f(c, format, args));
    }
}
