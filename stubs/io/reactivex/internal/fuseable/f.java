// Minified name io.reactivex.internal.fuseable.f: a source that gives its one value (or null for
// none) at once through call(), without throwing (RxJava 2's ScalarCallable).
package io.reactivex.internal.fuseable;

public interface f<T> {
    T call();
}
