package androidx.room.util;

import java.util.HashMap;

/**
 * Outlined helpers of the mediation code (R8 put them in this package; not Room's).
 */
public final class ReportHelpers {
    private ReportHelpers() {
    }

    /** Appends the number and the text and returns the whole message. */
    public static String appendNumberAndText(StringBuilder builder, long number, String text) {
        // The number is appended in decimal.
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    /** Puts two counts into the map. */
    public static void putTwoCounts(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // Values are boxed to Integer. If both keys are equal, secondValue wins.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }
}
