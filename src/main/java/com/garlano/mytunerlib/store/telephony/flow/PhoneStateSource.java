/*
 * Time-window source holding a probe of type j, whose observeNone always returns
 * kotlinx.coroutines.flow.l.a. observeEvents returns the same value when l.k(endTime) is false.
 * Otherwise it passes endTime and an androidx.compose.animation.core.c built from this instance
 * with 3 to p_2.u.
 */
package com.garlano.mytunerlib.store.telephony.flow;

import androidx.compose.ui.focus.j;

import com.garlano.mytunerlib.dao2.TimedSource;
import com.facebook.appevents.l;
import com.facebook.appevents.p_2;

import kotlinx.coroutines.flow.m;

public final class PhoneStateSource implements TimedSource {

    public final long startTime;
    public final long endTime;
    public final j probe;

    public PhoneStateSource(long startTime, long endTime, j probe) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.probe = probe;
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
        if (!l.k(endTime)) return kotlinx.coroutines.flow.l.a;
        return p_2.u(endTime, new androidx.compose.animation.core.c(this, null, 3));
    }
}
