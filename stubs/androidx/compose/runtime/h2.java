// Stand-in for the minified name androidx.compose.runtime.h2: a group of functions of one argument
// (click, link and observer callbacks) that capture one value, which R8 merged into one class; the
// callers build it with that value and the number of the function (selector). The functions'
// bodies were not in the source: each is written here with the file that creates it.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class h2 implements Function1<Object, Object> {
    public final Object b_3;
    public final int a;

    public h2(Object captured, int selector) {
        this.b_3 = captured;
        this.a = selector;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object argument) {
        switch (a) {
            case 30:
                // A callback its caller wrote as a Kotlin function (the data-collection notice's
                // link taps, which open the tapped page): hands the argument to it.
                return ((Function1<Object, Object>) b_3).invoke(argument);
            default:
                throw new UnsupportedOperationException("androidx.compose.runtime.h2: function " + a + " is not written yet");
        }
    }
}
