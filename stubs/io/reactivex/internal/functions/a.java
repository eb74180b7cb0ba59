// Minified name io.reactivex.internal.functions.a: argument checks (RxJava 2's served ObjectHelper):
// a requires non-null, b requires a positive number.
package io.reactivex.internal.functions;

public final class a {
    private a() {
    }

    public static <T> T a(T value, String message) {
        return ObjectHelper.requireNonNull(value, message);
    }

    public static int b(int value, String name) {
        return ObjectHelper.verifyPositive(value, name);
    }
}
