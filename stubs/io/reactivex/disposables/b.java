// Minified name io.reactivex.disposables.b: a disposable (RxJava 2's served Disposable).
package io.reactivex.disposables;

public interface b extends Disposable {
}
