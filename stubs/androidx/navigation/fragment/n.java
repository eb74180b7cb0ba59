// Stand-in for the minified name androidx.navigation.fragment.n: the group of Observer adapters
// that hand each value a LiveData delivers on to a Kotlin function (the kind number tells the
// adapters apart; each of them does the same).
package androidx.navigation.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class n implements Observer<Object> {
    public final int a;
    public final Function1<Object, ?> b;

    @SuppressWarnings("unchecked")
    public n(int kind, Object function) {
        this.a = kind;
        this.b = (Function1<Object, ?>) function;
    }

    @Override
    public void onChanged(Object value) {
        b.invoke(value);
    }
}
