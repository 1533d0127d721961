package androidx.privacysandbox.ads.adservices.java.internal;

import android.util.Log;

/**
 * Shared outlined helpers (R8 put them in this package; not the privacy-sandbox library's).
 */
public final class StringHelpers {
    private StringHelpers() {}

    /** Appends text to the message and logs it under tag. */
    public static void appendAndLog(StringBuilder message, String text, String tag) {
        // The builder keeps the appended text, so later calls continue the same message.
        message.append(text);
        Log.d(tag, message.toString());
    }

    /** The three strings joined. */
    public static String concat(String first, String second, String third) {
        // A null argument appears as "null".
        return first + second + third;
    }

    /** The three strings joined (the mediation ad units' copy of concat). */
    public static String concatMessage(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends both strings to the builder and returns its text. */
    public static String appendBoth(StringBuilder builder, String first, String second) {
        // The builder keeps both strings after returning.
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
