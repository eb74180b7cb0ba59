// Stand-in for the minified string helper android.support.v4.media.m that the code calls.
package android.support.v4.media;

public final class m {
    private m() {
    }

    /** Appends the number and the suffix to the builder and returns its text. */
    public static String k(long value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** One step of a data class hashCode: (accumulated + hash of value) * multiplier. */
    public static int a(int value, int accumulated, int multiplier) {
        return (accumulated + Integer.hashCode(value)) * multiplier;
    }

    /** One step of a data class hashCode: (accumulated + hash of value) * multiplier. */
    public static int c(int accumulated, int multiplier, boolean value) {
        return (accumulated + Boolean.hashCode(value)) * multiplier;
    }

    /** A builder holding prefix, first, middle, second and suffix, for a data class toString. */
    public static StringBuilder y(int first, int second, String prefix, String middle, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(suffix);
        return sb;
    }

    /** Appends the number and the suffix to the builder and returns its text. */
    public static String m(String suffix, int value, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** prefix, the number, suffix. */
    public static String j(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The two texts joined. */
    public static String n(String first, String second) {
        return first + second;
    }

    /** The three texts joined. */
    public static String o(String first, String second, String third) {
        return first + second + third;
    }

    /** The two texts joined (a builder's missing-property list and the next name). */
    public static String D(String first, String second) {
        return first + second;
    }

    /** The failure for a registry module list that is not empty: the first module is not applied. */
    public static RuntimeException d(java.util.Iterator<?> modules) {
        Object module = modules.next();
        return new IllegalStateException("Cannot apply module " + module);
    }

    /** The prefix followed by the value (a message or a command-line option and its value). */
    public static String i(Object value, String prefix) {
        return prefix + value;
    }

    /** A builder holding the two texts. */
    public static StringBuilder A(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** The builder's text with the two texts appended. */
    public static String s(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    /** Appends the number and the closing character to the builder and returns its text. */
    public static String r(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
