// Minified name io.reactivex.internal.operators.observable.i: the first value of an observable
// source as a maybe (served RxJava 2's firstElement); a subscribes a maybe observer (io.reactivex.j).
package io.reactivex.internal.operators.observable;

import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.c;

public final class i<T> {
    private final Observable<T> source;

    public i(Observable<T> source) {
        this.source = source;
    }

    public void a(io.reactivex.j<? super T> observer) {
        source.firstElement().subscribe(new MaybeObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                c holder = new c();
                holder.lazySet(d);
                observer.a(holder);
            }

            @Override
            public void onSuccess(T value) {
                observer.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
