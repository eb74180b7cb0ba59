// Stand-in for the minified Kotlin string helper kotlin.text.o that the code calls; members hand on
// to kotlin.text.StringsKt.
package kotlin.text;

import java.util.List;

public final class o {
    private o() {
    }

    /** substringAfter(delimiter, missingDelimiterValue). */
    public static String B0(String s, String delimiter, String missing) {
        return StringsKt.substringAfter(s, delimiter, missing);
    }

    /** split(delimiters) with the default ignoreCase and limit (the mask names the defaults). */
    public static List<String> v0(CharSequence s, char[] delimiters, int mask) {
        return StringsKt.split(s, delimiters, false, 0);
    }

    /** isBlank */
    public static boolean g0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** contains(other, ignoreCase) */
    public static boolean U(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** trim */
    public static CharSequence I0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** split(delimiters, limit); bit 4 of the mask means the default limit (none). */
    public static List<String> w0(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }
}
