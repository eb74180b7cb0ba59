// Minified name androidx.media3.container.b (media3 is not served here): z(regex, input), whether the
// whole input matches the regular expression; g(key, value, separator) value, separator, key;
// A(count, first, step, max) a delay that grows by step for each count past first, up to max.
package androidx.media3.container;

import java.util.regex.Pattern;

public final class b {
    private b() {
    }

    public static boolean z(String regex, String input) {
        return Pattern.matches(regex, input);
    }

    public static long A(int count, int first, int step, int max) {
        return Math.min((long) (count - first) * step, max);
    }

    /** The value, the separator and the key, as the preference store's keys are built. */
    public static String g(String key, String value, String separator) {
        return value + separator + key;
    }

    /** A builder that starts with first followed by second. */
    public static StringBuilder o(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
