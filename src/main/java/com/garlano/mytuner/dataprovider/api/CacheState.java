/*
 * Mutable record of a completion flag, a long timestamp and an int count, reachable through the
 * public fields or the matching getters and setters, with no check on any value.
 */
package com.garlano.mytuner.dataprovider.api;

public final class CacheState {

    public boolean complete;
    public long timestamp;
    public int count;

    public final boolean isComplete() {
        return this.complete;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setComplete(boolean complete) {
        this.complete = complete;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
