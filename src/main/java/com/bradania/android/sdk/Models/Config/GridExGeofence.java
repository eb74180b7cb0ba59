/*
 * Extends ExGeofence with a grid index string. The second constructor copies id, lat, lon and
 * radius from an existing geofence through its getters and attaches the given index.
 */
package com.bradania.android.sdk.Models.Config;

public class GridExGeofence extends ExGeofence {
    private String gridIndex;

    public GridExGeofence(String id, double lat, double lon, long radius, String gridIndex) {
        super(id, lat, lon, radius);
        this.gridIndex = gridIndex;
    }

    public GridExGeofence(ExGeofence geofence, String gridIndex) {
        super(geofence.getId(), geofence.getLat(), geofence.getLon(), geofence.getRadius());
        this.gridIndex = gridIndex;
    }

    public String getGridIndex() {
        return gridIndex;
    }

    public void setGridIndex(String gridIndex) {
        this.gridIndex = gridIndex;
    }
}
