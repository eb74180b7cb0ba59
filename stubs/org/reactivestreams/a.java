// Minified name org.reactivestreams.a: a publisher (reactive-streams' Publisher) whose subscribe
// is a, taking the minified subscriber io.reactivex.g.
package org.reactivestreams;

public interface a<T> {
    void a(io.reactivex.g<? super T> subscriber);
}
