/*
 * Time-window source built from a start time, an end time and a DeviceStatusProvider, exposed
 * through the TimedSource getters and two flows. observeEvents checks l.k(endTime): when that is
 * false it returns kotlinx.coroutines.flow.l.a, otherwise p_2.u builds the flow from endTime and
 * an androidx.compose.animation.core.c.
 */
package com.garlano.mytunerlib.store;

import com.garlano.mytunerlib.alarmsync.DeviceStatusProvider;
import com.garlano.mytunerlib.dao2.TimedSource;
import com.facebook.appevents.l;
import com.facebook.appevents.p_2;

import kotlinx.coroutines.flow.m;

/**
 * startTime and dataSource play no part in observeNone, which always returns
 * kotlinx.coroutines.flow.l.a. Only endTime affects the event flow.
 */
public final class PollingSource implements TimedSource {
    public final long startTime;
    public final long endTime;
    public final DeviceStatusProvider dataSource;

    public PollingSource(long startTime, long endTime, DeviceStatusProvider dataSource) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.dataSource = dataSource;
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
        return kotlinx.coroutines.flow.l.a;
    }

    @Override
    public final m observeEvents() {
        if (!l.k(endTime)) {
            return kotlinx.coroutines.flow.l.a;
        }
        // The whole instance goes into c along with 1, where CellInfoSource passes 2 and
        // PhoneStateSource passes 3.
        return p_2.u(endTime, new androidx.compose.animation.core.c(this, null, 1));
    }
}
