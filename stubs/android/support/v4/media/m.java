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

    /** One step of a generated hashCode: (acc + value) * mult. */
    public static int a(int value, int acc, int mult) {
        return (acc + value) * mult;
    }

    /** prefix, the number, suffix. */
    public static String j(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The two texts joined. */
    public static String n(String first, String second) {
        return first + second;
    }
}
