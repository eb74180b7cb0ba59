/*
 * Time-window source over a NetworkMonitor's events. When l.k(startTime) holds, observeNone wraps
 * source.events in an EventsFlow with 0 and then in coil.compose.l with 4. When l.k(endTime)
 * holds, observeEvents passes endTime and a c built from this instance with 2 to p_2.u. When
 * either check is false, the matching method returns kotlinx.coroutines.flow.l.a.
 */
package com.garlano.mytunerlib.store.telephony;

import com.garlano.mytunerlib.dao2.TimedSource;
import com.garlano.mytunerlib.monitoring.cell.network3.EventsFlow;
import com.garlano.mytunerlib.network3.NetworkMonitor;
import com.facebook.appevents.l;
import com.facebook.appevents.p_2;

import kotlinx.coroutines.flow.i1;
import kotlinx.coroutines.flow.m;

public final class CellInfoSource implements TimedSource {
    public final long startTime;
    public final long endTime;
    public final NetworkMonitor source;

    public CellInfoSource(long startTime, long endTime, NetworkMonitor source) {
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
        i1 events = source.events;
        EventsFlow eventsFlow = new EventsFlow(events, 0);
        // Unlike GuardedSource and ProbeSource, the result is not a FlowTransform and this
        // instance is not passed in.
        return new coil.compose.l(eventsFlow, 4);
    }

    @Override
    public final m observeEvents() {
        if (!l.k(endTime)) return kotlinx.coroutines.flow.l.a;
        return p_2.u(endTime, new androidx.compose.animation.core.c(this, null, 2));
    }
}
