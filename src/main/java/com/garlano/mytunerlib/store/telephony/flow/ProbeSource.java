/*
 * Time-window source over a NetworkMonitor's events, built like GuardedSource but with different
 * integers. When l.k(startTime) holds, observeNone wraps source.events in an EventsFlow with 2 and
 * then in a FlowTransform given this instance and 3. When l.k(endTime) holds, observeEvents calls
 * p_2.u with endTime and an androidx.datastore.core.f from this instance with 6. A false check
 * returns kotlinx.coroutines.flow.l.a.
 */
package com.garlano.mytunerlib.store.telephony.flow;

import com.garlano.ituner.media.service2.dependencies.metadata.FlowTransform;
import com.garlano.mytunerlib.dao2.TimedSource;
import com.garlano.mytunerlib.monitoring.cell.network3.EventsFlow;
import com.garlano.mytunerlib.network3.NetworkMonitor;
import com.facebook.appevents.l;
import com.facebook.appevents.p_2;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.i1;
import kotlinx.coroutines.flow.m;

public final class ProbeSource implements TimedSource {
    public final long startTime;
    public final long endTime;
    public final NetworkMonitor source;
    /**
     * Starts false and belongs to this instance, so it persists across every observeNone and
     * observeEvents call.
     */
    public final AtomicBoolean started;

    public ProbeSource(long startTime, long endTime, NetworkMonitor source) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.source = source;
        this.started = new AtomicBoolean(false);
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
        if (!l.k(startTime)) {
            return kotlinx.coroutines.flow.l.a;
        }
        i1 events = source.events;
        EventsFlow eventsFlow = new EventsFlow(events, 2);
        // Because this instance is passed in, every flow it returns shares the one started flag.
        return new FlowTransform(eventsFlow, this, 3);
    }

    @Override
    public final m observeEvents() {
        if (!l.k(endTime)) {
            return kotlinx.coroutines.flow.l.a;
        }
        return p_2.u(endTime, new androidx.datastore.core.f(this,
                null, 6));
    }
}
