/*
 * Holds an immutable record of a start time, a duration and a finished flag, with value equality
 * and hashing over all three fields and a readable text form.
 */
package io.bidmachine.internal.quality;

public final class StartupMetrics {

    public final long startTime;
    public final long duration;
    public final boolean isFinished;

    public StartupMetrics(long startTime, long duration, boolean isFinished) {
        this.startTime = startTime;
        this.duration = duration;
        this.isFinished = isFinished;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null, and because the class is final no subclass can
        // make equality asymmetric.
        if (!(other instanceof StartupMetrics)) return false;

        StartupMetrics that = (StartupMetrics) other;
        if (startTime != that.startTime) return false;
        if (duration != that.duration) return false;
        return isFinished == that.isFinished;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 so objects that are equal by equals share a hash;
        // for example startTime 1, duration 2 and false give (31*1+2)*31+0 = 1023.
        int result = Long.hashCode(startTime);
        result = 31 * result + Long.hashCode(duration);
        result = 31 * result + (isFinished ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StartupMetrics("
            + "startTime="
            + startTime
            + ", "
            + "duration="
            + duration
            + ", "
            + "isFinished="
            + isFinished
            + ')';
    }
}
