// Minified name io.reactivex.g: a flowable subscriber (reactive-streams' served Subscriber) whose
// onSubscribe is f.
package io.reactivex;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public interface g<T> extends Subscriber<T> {
    void f(Subscription s);

    @Override
    default void onSubscribe(Subscription s) {
        f(s);
    }
}
