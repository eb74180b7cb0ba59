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
}
