// Minified name io.reactivex.internal.operators.observable.g: concatMapMaybe: each value of the
// source is mapped to a maybe source, one after another (served RxJava 2 does the work).
package io.reactivex.internal.operators.observable;

import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.m;

public final class g<T, R> extends m<R> {
    private final Observable<T> source;
    private final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

    public g(Observable<T> source, Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        source.concatMapMaybe(mapper).subscribe(observer);
    }
}
