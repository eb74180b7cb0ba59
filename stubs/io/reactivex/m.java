// Minified name io.reactivex.m: the base of the observable sources the code builds (RxJava 2's
// Observable, served); the subclasses under io.reactivex.internal.operators give subscribeActual.
package io.reactivex;

public abstract class m<T> extends Observable<T> {
}
