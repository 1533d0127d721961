package androidx.room.util;

import java.util.HashMap;

/**
 * Outlined helpers of the mediation code (R8 put them in this package; not Room's).
 */
public final class a {
    private a() {
    }

    /** Appends the number and the text and returns the whole message. */
    public static String i(StringBuilder builder, long number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    /** Puts two counts into the map. */
    public static void o(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }
}
