// Minified name androidx.media3.container.b (media3 is not served here): z(regex, input), whether the
// whole input matches the regular expression; g(key, value, separator) value, separator, key;
// A(count, first, step, max) a delay that grows by step for each count past first, up to max;
// c(action, context, receiver) registers the receiver for the action and returns the sticky intent.
package androidx.media3.container;

import java.util.regex.Pattern;

public final class b {
    private b() {
    }

    public static android.content.Intent c(String action, android.content.Context context, android.content.BroadcastReceiver receiver) {
        return context.registerReceiver(receiver, new android.content.IntentFilter(action));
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
