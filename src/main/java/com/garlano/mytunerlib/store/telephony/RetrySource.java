/*
 * Time-window source whose observeNone picks a flow by asking three boolean suppliers held in
 * retryPolicy and wraps the pick in a FlowTransform tied to this instance. When l.k(endTime)
 * holds, observeEvents calls p_2.u with endTime and an androidx.datastore.core.f built from this
 * instance with 3. attempts starts at zero; it and busy belong to the instance and are reachable
 * by every flow given this.
 */
package com.garlano.mytunerlib.store.telephony;

import androidx.compose.ui.focus.j;

import com.garlano.ituner.media.service2.dependencies.metadata.FlowTransform;
import com.garlano.mytunerlib.background.ServiceFactory;
import com.garlano.mytunerlib.dao2.TimedSource;
import com.garlano.mytunerlib.digits.dao.SdkStartupCheck;
import com.garlano.mytunerlib.device.PhoneStateListenerLambda;
import com.garlano.mytunerlib.device.ValueSupplier;
import com.facebook.appevents.l;
import com.facebook.appevents.p_2;

import java.util.concurrent.atomic.AtomicLong;

import kotlinx.coroutines.flow.j1;
import kotlinx.coroutines.flow.m;

public final class RetrySource implements TimedSource {
    public final long startTime;
    public final long endTime;
    public final j retryPolicy;
    public final AtomicLong attempts;
    /** Set while a guarded run of this source is going on (datastore/core/f.kt block 6). */
    public final java.util.concurrent.atomic.AtomicBoolean busy = new java.util.concurrent.atomic.AtomicBoolean();

    public RetrySource(long startTime, long endTime, j retryPolicy) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.retryPolicy = retryPolicy;
        this.attempts = new AtomicLong(0);
    }

    @Override
    public final long getStartTime() {
        return startTime;
    }

    @Override
    public final long getEndTime() {
        return endTime;
    }

    @Override
    public final m observeNone() {
        if (!l.k(startTime)) return kotlinx.coroutines.flow.l.a;

        m flow;

        j policy = retryPolicy;
        // Checks stop at the first false: c_3 false gives l.a, i_3 false gives the lambda with 1,
        // d_3 false gives l.a. For example, c_3 true and i_3 false returns the lambda with 1
        // without invoking d_3. A field of another type or a non-Boolean result throws
        // ClassCastException.
        if (!((Boolean) ((SdkStartupCheck) policy.c_3)
                .invoke()).booleanValue()) {
            flow = kotlinx.coroutines.flow.l.a;
        } else if (!((Boolean) ((ValueSupplier) policy.i_3)
                .invoke()).booleanValue()) {
            flow = j1.h(new PhoneStateListenerLambda(policy, null, 1));
        } else if (!((Boolean) ((ServiceFactory) policy.d_3)
                .invoke()).booleanValue()) {
            flow = kotlinx.coroutines.flow.l.a;
        } else {
            flow = j1.h(new PhoneStateListenerLambda(policy, null, 0));
        }

        // The l.a branches are wrapped too, so every branch yields a FlowTransform.
        return new FlowTransform(flow, this, 1);
    }

    @Override
    public final m observeEvents() {
        if (!l.k(endTime)) return kotlinx.coroutines.flow.l.a;
        return p_2.u(endTime, new androidx.datastore.core.f(this,
                null, 3));
    }
}
