// Stand-in for the minified string/hash helper androidx.compose.foundation.text.modifiers.h that the
// code calls (compiler-made concatenation helpers).
package androidx.compose.foundation.text.modifiers;

public final class h {
    private h() {
    }

    /** prefix followed by the value. */
    public static String k(Object value, String prefix) {
        return prefix + value;
    }

    /** prefix followed by the number. */
    public static String i(long value, String prefix) {
        return prefix + value;
    }

    /** prefix, the number, suffix. */
    public static String j(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** A builder holding prefix, the number and the text that follows it. */
    public static StringBuilder r(long value, String prefix, String after) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(after);
        return sb;
    }

    /** One step of a data class hash: (hash of the value + the hash so far) times the factor. */
    public static int a(double value, int hashSoFar, int factor) {
        return (Double.hashCode(value) + hashSoFar) * factor;
    }

    /** One step of a generated hashCode: (acc + hash of value) * mult. */
    public static int d(int acc, int mult, long value) {
        return (acc + Long.hashCode(value)) * mult;
    }

    /** Appends the four texts to the builder. */
    public static void z(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /** The three texts joined. */
    public static String l(String first, String second, String third) {
        return first + second + third;
    }

    /** prefix, the text, then the closing character. */
    public static String g(char suffix, String prefix, String text) {
        return prefix + text + suffix;
    }

    /** The builder's text with value and then suffix appended. */
    public static String m(StringBuilder builder, float value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** R8's outlined use of a value the caller looked up only for the lookup (e.g. an event's handlers). */
    public static void x(Object value) {
    }

    /** Appends the three texts to the builder. */
    public static void y(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    /** A builder holding the text. */
    public static StringBuilder s(String text) {
        return new StringBuilder(text);
    }
}
