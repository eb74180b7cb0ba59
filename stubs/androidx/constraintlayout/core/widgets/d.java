package androidx.constraintlayout.core.widgets;

/**
 * Minified string helper as the app's code calls it: m(value, prefix) gives the prefix followed by
 * the value's text.
 */
public final class d {
    private d() {
    }

    /** The two values joined by the separator ("7" ":" "30" gives "7:30"). */
    public static String f(Object first, Object second, String separator) {
        return first + separator + second;
    }

    public static String m(Object value, String prefix) {
        return prefix + value;
    }

    /** The value a fraction of the way from start to end (the start is given twice). */
    public static float a(float end, float start, float fraction, float startAgain) {
        return (end - start) * fraction + startAgain;
    }

    /** A builder holding the five texts in order. */
    public static StringBuilder r(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    /** The five texts in order. */
    public static String A(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** The builder's text followed by the three texts. */
    public static String o(StringBuilder sb, String b, String c, String d) {
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /** The four texts in order. */
    public static String o(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** Appends the separator and the value to the builder and gives its text (a codec string). */
    public static String n(String separator, int value, StringBuilder sb) {
        return sb.append(separator).append(value).toString();
    }
}
