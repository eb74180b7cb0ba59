// Minified name io.reactivex.internal.operators.maybe.s: an observable source built from values the
// caller holds (RxJava 2's served Observable.fromIterable for selector 1, the only one used).
package io.reactivex.internal.operators.maybe;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.m;

public final class s<T> extends m<T> {
    private final Object source;
    private final int selector;

    public s(Object source, int selector) {
        this.source = source;
        this.selector = selector;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Observer<? super T> observer) {
        if (selector != 1) {
            throw new UnsupportedOperationException("io.reactivex.internal.operators.maybe.s: selector " + selector);
        }
        Observable.fromIterable((Iterable<T>) source).subscribe(observer);
    }
}
