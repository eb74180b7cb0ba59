/*
 * Mutable holder for a named place: latitude and longitude as doubles, an id, long values for
 * update time and duration, and an active flag. The setters store values as given, with no range
 * check on the coordinates.
 */
package com.garlano.mytuner.dataprovider.api;

public final class GeoPlace {
    public long id;
    public double latitude;
    public double longitude;
    public String name;
    public long updatedAt;
    public long duration;
    /**
     * Like id, this has a setter but no getter, so readers use the public field directly.
     */
    public boolean active;

    public final long getDuration() {
        return this.duration;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getName() {
        return this.name;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
