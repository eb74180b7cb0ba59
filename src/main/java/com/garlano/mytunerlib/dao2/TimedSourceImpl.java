/*
 * Holds a fixed start time, an end time and a DeviceStatusProvider. The getters return the
 * constructor values, and observeNone always returns l.a.
 */
package com.garlano.mytunerlib.dao2;

import androidx.compose.animation.core.c;

import com.garlano.mytunerlib.alarmsync.DeviceStatusProvider;

import kotlinx.coroutines.flow.l;
import kotlinx.coroutines.flow.m;

public final class TimedSourceImpl implements TimedSource {
    public final long startTime;
    public final long endTime;
    public final DeviceStatusProvider source;

    public TimedSourceImpl(long startTime, long endTime, DeviceStatusProvider source) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.source = source;
    }

    @Override
    public final long getEndTime() {
        return endTime;
    }

    @Override
    public final long getStartTime() {
        return startTime;
    }

    @Override
    public final m observeEvents() {
        long endTime = this.endTime;
        // Returns l.a unless com.facebook.appevents.l.k(endTime) is true; in that case the result
        // is built from endTime and a c that holds this instance.
        return com.facebook.appevents.l.k(endTime) ? com.facebook.appevents.p_2.u(endTime, new c(this, null, 6)) : l.a;
    }

    @Override
    public final m observeNone() {
        return l.a;
    }
}
