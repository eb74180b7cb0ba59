/*
 * Time-window source driven by an AppForegroundMonitor reached through source.a_3. When
 * l.k(startTime) holds, observeNone turns an ApplicationLifecycleCallbacks for that monitor into a
 * flow with j1.h and wraps it in a FlowTransform given source, not this instance. When
 * l.k(endTime) holds, observeEvents builds its flow from p_2.u, MappedFlow and
 * androidx.compose.foundation.a before wrapping it in a new e1.
 */
package com.garlano.mytunerlib.store.telephony.flow;

import com.airbnb.lottie.network.c;
import com.garlano.ituner.media.service2.dependencies.metadata.FlowTransform;
import com.garlano.mytunerlib.dao2.TimedSource;
import com.garlano.mytunerlib.foreground.AppForegroundMonitor;
import com.garlano.mytunerlib.foreground.ApplicationLifecycleCallbacks;
import com.garlano.mytunerlib.util.MappedFlow;
import com.facebook.appevents.l;
import com.facebook.appevents.p_2;

import kotlinx.coroutines.flow.e1;
import kotlinx.coroutines.flow.j1;
import kotlinx.coroutines.flow.m;

public final class LottieSource implements TimedSource {
    public final long startTime;
    public final long endTime;
    /**
     * source.a_3 must hold an AppForegroundMonitor; any other type throws ClassCastException in
     * observeNone.
     */
    public final c source;

    public LottieSource(long startTime, long endTime, c source) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.source = source;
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

        // The Function2 cast fails at run time unless ApplicationLifecycleCallbacks implements it.
        m state = j1.h(
                (kotlin.jvm.functions.Function2) new ApplicationLifecycleCallbacks((AppForegroundMonitor) source.a_3, null, 1)
        );
        return new FlowTransform(state, source, 4);
    }

    @Override
    public final m observeEvents() {
        if (!l.k(endTime)) return kotlinx.coroutines.flow.l.a;

        e1 raw = p_2.u(endTime,
                new androidx.datastore.core.f(this, null, 5));
        // The layers run inside out: the p_2.u output feeds MappedFlow with 0, that feeds a with
        // 28, and callers collect the outer e1.
        MappedFlow mapped = new MappedFlow(raw, 0);

        androidx.compose.foundation.a type = new androidx.compose.foundation.a(mapped, null, 28);
        return new e1(type);
    }
}
