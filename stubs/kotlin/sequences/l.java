// Stand-in for the minified name kotlin.sequences.l: the sequence helpers the code calls, handing on
// to the served kotlin.sequences functions: K the sequence from a seed and its next function (ends at
// null), N the non-null results of a function over it, J its first element or null, M its last.
package kotlin.sequences;

import kotlin.jvm.functions.Function1;

public final class l {
    private l() {
    }

    @SuppressWarnings("unchecked")
    public static Sequence<Object> K(Object seed, Function1<?, ?> next) {
        return SequencesKt.generateSequence(seed, (Function1<Object, Object>) next);
    }

    @SuppressWarnings("unchecked")
    public static Sequence<Object> N(Sequence<?> sequence, Function1<?, ?> transform) {
        return SequencesKt.mapNotNull((Sequence<Object>) sequence, (Function1<Object, Object>) transform);
    }

    public static Object J(Sequence<?> sequence) {
        return SequencesKt.firstOrNull(sequence);
    }

    public static Object M(Sequence<?> sequence) {
        return SequencesKt.last(sequence);
    }
}
