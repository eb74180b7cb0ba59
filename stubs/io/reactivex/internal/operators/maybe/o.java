// Minified name io.reactivex.internal.operators.maybe.o: observeOn for a maybe chain: the result
// reaches the downstream observer on the given scheduler (served RxJava 2 schedules it).
package io.reactivex.internal.operators.maybe;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.j;
import io.reactivex.q;
import java.util.concurrent.atomic.AtomicReference;

public final class o<T> extends AtomicReference<Disposable> implements j<T>, io.reactivex.disposables.b {
    private final j<? super T> downstream;
    private final q scheduler;

    public o(j<? super T> downstream, q scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void a(io.reactivex.disposables.b d) {
        if (DisposableHelper.setOnce(this, d)) {
            downstream.a(this);
        }
    }

    @Override
    public void onSuccess(T value) {
        DisposableHelper.replace(this, scheduler.b(() -> downstream.onSuccess(value)));
    }

    @Override
    public void onError(Throwable e) {
        DisposableHelper.replace(this, scheduler.b(() -> downstream.onError(e)));
    }

    @Override
    public void onComplete() {
        DisposableHelper.replace(this, scheduler.b(downstream::onComplete));
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
