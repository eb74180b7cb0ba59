// Minified name io.reactivex.disposables.a: a set of disposables (wraps RxJava 2's served
// CompositeDisposable): a adds, b disposes and drops all added so far.
package io.reactivex.disposables;

public final class a {
    private final CompositeDisposable composite = new CompositeDisposable();

    /** The int is the constructor's marker in the callers; it carries nothing. */
    public a(int unused) {
    }

    public boolean a(Disposable d) {
        return composite.add(d);
    }

    public void b() {
        composite.clear();
    }
}
