// Stand-in for the minified name androidx.compose.runtime.l: u(value) a new observable state holding
// the value (the served mutableStateOf, with structural equality).
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class l {
    private l() {
    }

    public static <T> l1<T> u(T value) {
        MutableState<T> state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
        return new l1<T>() {
            @Override
            public T getValue() {
                return state.getValue();
            }

            @Override
            public void setValue(T newValue) {
                state.setValue(newValue);
            }

            @Override
            public T component1() {
                return state.component1();
            }

            @Override
            public Function1<T, kotlin.Unit> component2() {
                return state.component2();
            }
        };
    }
}
