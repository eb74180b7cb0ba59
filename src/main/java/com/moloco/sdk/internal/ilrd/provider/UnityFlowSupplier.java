/*
 * Produces one of a UnityRevenueProvider's flows on demand. The provider creates kind 0 for its
 * state holder and kind 1 for its events holder, and each call reads the provider's current field
 * value.
 */
package com.moloco.sdk.internal.ilrd.provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.c1;
import kotlinx.coroutines.flow.d1;
import kotlinx.coroutines.flow.i1;
import kotlinx.coroutines.flow.u1;

public final class UnityFlowSupplier implements Function0 {
    /**
     * Every value except 0 falls through to the event branch.
     */
    public final int kind;
    public final UnityRevenueProvider provider;

    public UnityFlowSupplier(UnityRevenueProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    // Kind 0 wraps the state flow read-only, any other kind the event flow.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                u1 stateFlow = this.provider.stateFlow;
                return new d1(stateFlow);
            default:
                i1 eventFlow = this.provider.eventFlow;
                return new c1(eventFlow);
        }
    }
}
