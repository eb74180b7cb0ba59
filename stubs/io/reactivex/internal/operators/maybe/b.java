// Minified name io.reactivex.internal.operators.maybe.b: the end of a maybe chain that hands its
// result to three callbacks (RxJava 2's Consumer/Consumer/Action, served); disposing it cancels
// the chain. b is the downstream observer when the class stands for a maybe emitter.
package io.reactivex.internal.operators.maybe;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.j;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;

public final class b<T> extends AtomicReference<Disposable> implements j<T>, io.reactivex.disposables.b {
    public Object b;
    private final Consumer<? super T> success;
    private final Consumer<? super Throwable> error;
    private final Action complete;

    public b(Consumer<? super T> success, Consumer<? super Throwable> error, Action complete) {
        this.success = success;
        this.error = error;
        this.complete = complete;
    }

    @Override
    public void a(io.reactivex.disposables.b d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T value) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            success.accept(value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            error.accept(e);
        } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            RxJavaPlugins.onError(inner);
        }
    }

    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
        try {
            complete.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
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
