/*
 * A Flow whose collect wraps the downstream collector in a new TimedEmitFlow on every call,
 * passing it the same limiter and period each time, and then collects the upstream flow into that
 * wrapper.
 */
package com.garlano.mytunerlib.cellinfo;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThrottledFlow implements Flow {

    public final Flow upstream;

    public final CellInfoSource limiter;

    public final long periodMillis;

    public ThrottledFlow(final Flow upstream, final CellInfoSource limiter, final long periodMillis) {
        this.upstream = upstream;
        this.limiter = limiter;
        this.periodMillis = periodMillis;
    }

    @Override
    public Object collect(FlowCollector emitter, Continuation continuation) {
        final TimedEmitFlow emit = new TimedEmitFlow(emitter, limiter, periodMillis);
        final Object result = upstream.collect(emit, continuation);
        // The suspension marker must be returned unchanged so the coroutine machinery can resume
        // this call later; any other upstream result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
