// Minified name io.reactivex.internal.operators.observable.j: the empty observable source (served
// RxJava 2's Observable.empty()); a is its one instance.
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.m;

public final class j extends m<Object> {
    public static final j a = new j();

    private j() {
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        Observable.empty().subscribe(observer);
    }
}
