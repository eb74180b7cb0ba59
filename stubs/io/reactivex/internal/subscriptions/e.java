// Minified name io.reactivex.internal.subscriptions.e: the subscription that hands one value to
// its subscriber on request, then completes (wraps RxJava 2's served ScalarSubscription).
package io.reactivex.internal.subscriptions;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class e<T> implements Subscription {
    private final ScalarSubscription<T> scalar;

    public e(Subscriber<? super T> subscriber, T value) {
        scalar = new ScalarSubscription<>(subscriber, value);
    }

    @Override
    public void request(long n) {
        scalar.request(n);
    }

    @Override
    public void cancel() {
        scalar.cancel();
    }
}
