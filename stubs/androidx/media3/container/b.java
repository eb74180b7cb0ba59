// Minified name androidx.media3.container.b (media3 is not served here): z(regex, input), whether the
// whole input matches the regular expression.
package androidx.media3.container;

import java.util.regex.Pattern;

public final class b {
    private b() {
    }

    public static boolean z(String regex, String input) {
        return Pattern.matches(regex, input);
    }
}
