// Stand-in for the minified name androidx.compose.runtime.l: u(value) a new observable state holding
// the value (the served mutableStateOf, with structural equality); x(composer, value, setter) sets
// value on the node being composed when it is new or changed (the served Updater.set); B(flags) the
// changed flags a restarted composable passes on (the served updateChangedFlags).
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void x(o composer, Object value, Function2 setter) {
        Composer served = composer.a_composer();
        if (served.getInserting() || !java.util.Objects.equals(served.rememberedValue(), value)) {
            served.updateRememberedValue(value);
            served.apply(value, setter);
        }
    }

    public static int B(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
