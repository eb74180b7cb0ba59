// Stand-in for the R8 outline a.d$$ExternalSyntheticOutline0: m(builder, value, suffix) appends the
// value and the suffix to a value class's toString builder and returns the text (the callers' value
// types: int, boolean, an object); m(text, value) is the text followed by the number.
package a;

public final class d$$ExternalSyntheticOutline0 {
    private d$$ExternalSyntheticOutline0() {
    }

    public static String m(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String m(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String m(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String m(String text, int value) {
        return text + value;
    }
}
