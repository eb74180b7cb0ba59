// Minified name io.reactivex.internal.disposables.a: the atomic disposable-field helpers (RxJava 2's
// served DisposableHelper): e replaces, f sets, g sets once.
package io.reactivex.internal.disposables;

import io.reactivex.disposables.Disposable;
import java.util.concurrent.atomic.AtomicReference;

public final class a {
    private a() {
    }

    public static boolean e(AtomicReference<Disposable> field, Disposable d) {
        return DisposableHelper.replace(field, d);
    }

    public static boolean f(AtomicReference<Disposable> field, Disposable d) {
        return DisposableHelper.set(field, d);
    }

    public static boolean g(AtomicReference<Disposable> field, Disposable d) {
        return DisposableHelper.setOnce(field, d);
    }
}
