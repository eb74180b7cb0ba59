// Stand-in for the minified Kotlin string helper kotlin.text.v that the code calls; members hand on
// to kotlin.text.StringsKt.
package kotlin.text;

public final class v {
    private v() {
    }

    /** equals(other, ignoreCase = true): the one caller matches a device maker's name. */
    public static boolean J(String s, String other) {
        return StringsKt.equals(s, other, true);
    }

    /** startsWith(prefix, ignoreCase). */
    public static boolean R(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    /** toLongOrNull. */
    public static Long T(String s) {
        return StringsKt.toLongOrNull(s);
    }

    /** endsWith(suffix, ignoreCase). */
    public static boolean L(String s, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }

    /** replace(oldValue, newValue, ignoreCase). */
    public static String P(String s, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(s, oldValue, newValue, ignoreCase);
    }

    /** toIntOrNull(radix); the radix comes first. */
    public static Integer S(int radix, String s) {
        return StringsKt.toIntOrNull(s, radix);
    }
}
