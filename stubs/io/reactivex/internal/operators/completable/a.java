// Minified name io.reactivex.internal.operators.completable.a: the subscribeOn observer of a maybe
// chain: it passes the result on, and b holds the scheduled subscription task so that disposing
// the chain cancels that task too (served RxJava 2's DisposableHelper does the work).
package io.reactivex.internal.operators.completable;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.c;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.j;
import java.util.concurrent.atomic.AtomicReference;

public final class a<T> extends AtomicReference<Disposable> implements j<T>, io.reactivex.disposables.b {
    public final Object b = new c();
    private final j<? super T> downstream;

    public a(j<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void a(io.reactivex.disposables.b d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T value) {
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
        ((c) b).dispose();
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
