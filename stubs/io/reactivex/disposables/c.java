// Minified name io.reactivex.disposables.c: a holder of one disposable that can be replaced;
// disposing the holder disposes what it holds (RxJava 2's DisposableHelper does the work).
package io.reactivex.disposables;

import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

public final class c extends AtomicReference<Disposable> implements b {
    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
