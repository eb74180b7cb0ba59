// Minified name io.reactivex.internal.operators.mixed.a: concatMapMaybe over a source of one value
// known at once: the value is mapped to a maybe source (selector 1, the only one used; served
// RxJava 2 does the work).
package io.reactivex.internal.operators.mixed;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.m;

public final class a<T, R> extends m<R> {
    private final T value;
    private final Function<? super T, ? extends MaybeSource<? extends R>> mapper;
    private final int selector;

    public a(T value, Function<? super T, ? extends MaybeSource<? extends R>> mapper, int selector) {
        this.value = value;
        this.mapper = mapper;
        this.selector = selector;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Observer<? super R> observer) {
        if (selector != 1) {
            throw new UnsupportedOperationException("io.reactivex.internal.operators.mixed.a: selector " + selector);
        }
        Maybe.defer(() -> (MaybeSource<R>) mapper.apply(value)).toObservable().subscribe(observer);
    }
}
