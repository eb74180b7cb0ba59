/*
 * Mutable pair of boxed start and end times, each null until it is set.
 */
package io.bidmachine;

public final class TimingInfo {

    public Long startTime;
    public Long endTime;
}
