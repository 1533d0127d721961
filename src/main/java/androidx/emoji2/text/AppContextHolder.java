package androidx.emoji2.text;

import android.content.Context;

/**
 * Holds the application context for the code that needs one later (R8 put it in this package; not
 * emoji2's).
 */
public final class AppContextHolder {
    public final Context context;
    public final int kind;

    /**
     * kind is stored only; this class never reads it.
     */
    public AppContextHolder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
