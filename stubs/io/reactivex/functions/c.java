// Minified name io.reactivex.functions.c: a mapping function (RxJava 2's served Function).
package io.reactivex.functions;

public interface c<T, R> extends Function<T, R> {
}
