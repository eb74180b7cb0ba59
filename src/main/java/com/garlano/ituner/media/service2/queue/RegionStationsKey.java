/*
 * Identifies a queue of stations by one region id. Equality compares only regionId, and hashCode
 * uses Long.hashCode of that value, so equal keys always hash alike.
 */
package com.garlano.ituner.media.service2.queue;

public final class RegionStationsKey implements QueueKey {
    public final long regionId;

    public RegionStationsKey(long regionId) {
        this.regionId = regionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionStationsKey)) {
            return false;
        }
        return this.regionId == ((RegionStationsKey) obj).regionId;
    }

    public final int hashCode() {
        return Long.hashCode(this.regionId);
    }

    public final String toString() {
        return androidx.compose.foundation.text.modifiers.h.j(this.regionId, "RegionStations(regionId=", ")");
    }
}
