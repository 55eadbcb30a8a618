/*
 * Static helpers that join strings, ints, longs, booleans and objects. Some return a new String,
 * while others append to the caller's StringBuilder and return a snapshot of its whole contents. A
 * few are empty, two compute a scaled value, and one accepts only null.
 */
package app.analytics;

import android.util.Log;

/** Shared string-, builder-, and log-related static helpers. */
public abstract class StringHelper {
    /**
     * The + operator writes null operands as the text "null" instead of throwing.
     */
    public static String concat3(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static String concatIntString(int value, String suffix) {
        return value + suffix;
    }

    /**
     * Appends the unsigned hex form, so 255 gives "ff" and -1 gives "ffffffff". The return value
     * is the builder's entire contents, not just the appended part.
     */
    public static String appendHex(int value, StringBuilder builder) {
        builder.append(Integer.toHexString(value));
        return builder.toString();
    }

    /**
     * new StringBuilder(prefix) throws NullPointerException for a null prefix, unlike concat2,
     * which writes "null".
     */
    public static String appendInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendIntThenString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concat2(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String joinThree(String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(middle).append(suffix).toString();
    }

    public static String joinFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first)
                .append(second)
                .append(third)
                .append(fourth)
                .append(fifth)
                .toString();
    }

    /**
     * Mutates the caller's builder, so repeated calls accumulate. For example, a builder holding
     * "a" with 7 and ';' returns "a7;".
     */
    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLongString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendObjectString(StringBuilder builder, Object value, String suffix) {
        // append(Object) goes through String.valueOf, so a null value is written as "null".
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendStringChar(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendBooleanString(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Starting from an empty builder means a null start is appended as "null" rather than
     * throwing.
     */
    public static StringBuilder newBuilderFrom(String start) {
        return new StringBuilder().append(start);
    }

    /**
     * Returns the builder itself, not a String, so callers can keep appending.
     */
    public static StringBuilder newBuilderIntString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderLongString(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder newBuilderFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first)
                .append(second)
                .append(third)
                .append(fourth)
                .append(fifth);
    }

    /**
     * Logs at warning level under the given tag. The prefix must be non-null for the builder
     * constructor.
     */
    public static void logWarning(String prefix, int value, String tag) {
        Log.w(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static String buildString(String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Has an empty body, so calling it changes nothing.
     */
    public static void noOpFirst() {
    }

    public static void noOpSecond() {
    }

    public static void noOpThird() {
    }

    /**
     * Takes the angle in radians. For example, π/2 with scale 10 and offset 5 gives 15.
     */
    public static double sinScaleOffset(double angle, double scale, double offset) {
        return Math.sin(angle) * scale + offset;
    }

    /**
     * Shifts by start, then scales and offsets. For example, value 3, start 1, scale 2 and offset
     * 0.5 gives 4.5.
     */
    public static float lerpScaleOffset(float value, float start, float scale, float offset) {
        return (value - start) * scale + offset;
    }

    public static void noOpFourth() {
    }

    /**
     * Returns normally only for null. Any other argument throws a ClassCastException with no
     * message.
     */
    public static void requireNullCast(Object downcast) {
        if (downcast != null) {
            throw new ClassCastException();
        }
    }
}
