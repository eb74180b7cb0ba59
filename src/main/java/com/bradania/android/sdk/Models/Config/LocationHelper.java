/*
 * Holds the location-helper part of the config, which Gson fills from JSON. Each setting is read
 * through a getter that takes a Context. A getter returns the configured value only when that
 * value is non-null and the running app's package name is in appIds. Otherwise it returns a
 * hard-coded default equal to the field's initial value. So with no appIds, or an empty list,
 * every getter returns defaults whatever the other values are.
 */
package com.bradania.android.sdk.Models.Config;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationHelper {
    @SerializedName("minValidAccuracy")
    @Expose
    private Integer minValidAccuracy = 100;
    @SerializedName("maxValidAccuracy")
    @Expose
    private Integer maxValidAccuracy = 500;
    @SerializedName("maxValidTimeMs")
    @Expose
    private Integer maxValidTimeMs = 60000;
    @SerializedName("locationTimeout")
    @Expose
    private Integer locationTimeout = 10000;
    @SerializedName("type")
    @Expose
    private String type = "SC_MAIN";
    @SerializedName("appIds")
    @Expose
    private List<String> appIds = null;

    public List<String> getAppIds() {
        return appIds;
    }

    // Configured values apply only if this app's package name is listed in appIds
    private boolean allowForAppId(Context context) {
        // A null or empty list allows no app, so every getter falls back to its default.
        if (getAppIds() == null || getAppIds().isEmpty()) {
            return false;
        }
        String appId = context.getApplicationContext().getPackageName();

        for (String id : getAppIds()) {
            // The match is exact and case-sensitive against the package name, and null entries are
            // skipped.
            if (id != null && id.contentEquals(appId)) {
                return true;
            }
        }

        return false;
    }

    public Integer getLocationTimeout(Context context) {
        return locationTimeout == null || !allowForAppId(context)
                ? 10000 : locationTimeout;
    }

    /**
     * Returns int, so the Integer field is unboxed; the null check first keeps that from throwing.
     */
    public int getMaxAccuracy(Context context) {
        return maxValidAccuracy == null || !allowForAppId(context)
                ? 500 : maxValidAccuracy;
    }

    public Integer getMaxValidTimeMs(Context context) {
        return maxValidTimeMs == null || !allowForAppId(context)
                ? 60000 : maxValidTimeMs;
    }

    public int getMinAccuracy(Context context) {
        return minValidAccuracy == null || !allowForAppId(context)
                ? 100 : minValidAccuracy;
    }

    public String getType(Context context) {
        return type == null || !allowForAppId(context) ?
                "SC_MAIN" : type;
    }

    @Override
    public String toString() {
        return "LocationHelper{" +
                "minValidAccuracy=" + minValidAccuracy +
                ", maxValidTimeMs=" + maxValidTimeMs +
                ", type='" + type + '\'' +
                '}';
    }
}
