// Stand-in for the minified Kotlin string helper kotlin.text.v that the code calls; members hand on
// to kotlin.text.StringsKt.
package kotlin.text;

public final class v {
    private v() {
    }

    /** startsWith(prefix, ignoreCase). */
    public static boolean R(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    /** toLongOrNull. */
    public static Long T(String s) {
        return StringsKt.toLongOrNull(s);
    }
}
