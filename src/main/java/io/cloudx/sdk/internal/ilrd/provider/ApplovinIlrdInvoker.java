/*
 * Holds an ApplovinIlrd instance and, as a no-argument Kotlin function, calls one of that class's
 * two static callbacks with it on each invoke, returning the callback's result.
 */
package io.cloudx.sdk.internal.ilrd.provider;

import kotlin.jvm.functions.Function0;

public final class ApplovinIlrdInvoker implements Function0 {
    // Selects which callback this shared implementation runs.
    public final int selector;
    public final ApplovinIlrd ilrd;

    public ApplovinIlrdInvoker(ApplovinIlrd applovinIlrd, int selector) {
        this.selector = selector;
        this.ilrd = applovinIlrd;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ApplovinIlrd.firstIlrdCallback(this.ilrd);
            // Every selector except 0 runs the second callback.
            default:
                return ApplovinIlrd.secondIlrdCallback(this.ilrd);
        }
    }
}
