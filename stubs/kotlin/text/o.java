// Stand-in for the minified name kotlin.text.o: the text helpers that the code calls by minified
// names, each handing on to the served kotlin.text function.
package kotlin.text;

import java.util.List;

public final class o {
    private o() {
    }

    /** isBlank */
    public static boolean g0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** contains */
    public static boolean U(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** trim */
    public static CharSequence I0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** split by the delimiters; bit 4 of mask means no limit */
    public static List<String> w0(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    /** substringAfter */
    public static String B0(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }
}
