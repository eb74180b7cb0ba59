// Minified name io.reactivex.j: the observer of a maybe source (RxJava 2's MaybeObserver under the
// minified member names): a is onSubscribe, then one of onSuccess, onError, onComplete.
package io.reactivex;

import io.reactivex.disposables.b;

public interface j<T> {
    void a(b d);

    void onSuccess(T value);

    void onError(Throwable e);

    void onComplete();
}
