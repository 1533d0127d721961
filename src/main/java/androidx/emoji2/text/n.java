package androidx.emoji2.text;

import android.content.Context;

/**
 * Holds the application context for the code that needs one later (R8 put it in this package; not
 * emoji2's).
 */
public final class n {
    public final Context c;
    public final int b;

    public n(Context context, int kind) {
        this.c = context;
        this.b = kind;
    }
}
