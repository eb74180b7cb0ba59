package com.obrazo.sdk.trafficprofile;

import com.obrazo.sdk.trafficprofile.models.TrafficProfile;
import com.obrazo.sdk.trafficprofile.models.TrafficProfileErrorType;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * Measures a list of traffic profiles one after the other: {@link #p} is the profile being
 * measured, {@link #f} the profiles still to come, {@link #s} the errors met so far. The latch
 * {@link #q} is released when no profile is left.
 */
public final class TrafficProfileMeasurer {
    public TrafficProfile p;
    public final ArrayDeque<TrafficProfile> f;
    public final Set<TrafficProfileErrorType> s = new HashSet<>();
    public final CountDownLatch q = new CountDownLatch(1);

    public TrafficProfileMeasurer(Collection<TrafficProfile> profiles) {
        f = new ArrayDeque<>(profiles);
        a(this);
    }

    /** Moves {@code measurer} on to its next profile; with none left it releases {@link #q}. */
    public static void a(TrafficProfileMeasurer measurer) {
        measurer.p = measurer.f.poll();
        if (measurer.p == null) {
            measurer.q.countDown();
        }
    }
}
