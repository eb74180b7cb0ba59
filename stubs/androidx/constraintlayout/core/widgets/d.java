package androidx.constraintlayout.core.widgets;

/**
 * Minified string helper as the app's code calls it: m(value, prefix) gives the prefix followed by
 * the value's text.
 */
public final class d {
    private d() {
    }

    public static String m(Object value, String prefix) {
        return prefix + value;
    }
}
