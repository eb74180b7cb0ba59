// Minified name io.reactivex.internal.subscriptions.d: ends a subscriber at once (RxJava 2's served
// EmptySubscription): a completes it, b fails it with the error.
package io.reactivex.internal.subscriptions;

import org.reactivestreams.Subscriber;

public final class d {
    private d() {
    }

    public static void a(Subscriber<?> s) {
        EmptySubscription.complete(s);
    }

    public static void b(Throwable e, Subscriber<?> s) {
        EmptySubscription.error(e, s);
    }
}
