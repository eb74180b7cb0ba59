/*
 * Holds the passive-measurement part of the config, filled by Gson, and resolves each setting for
 * the running app. A getter that takes a Context finds its value in up to three steps. First it
 * takes the first appSettings entry that accepts this app and carries the value. Next it takes the
 * top-level field, but only if this app's package name is in appIds. Last it uses a hard-coded
 * default. Each getter uses only some of these steps, and the public fields are read directly with
 * no such check.
 */
package com.bradania.android.sdk.Models.Config;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PassiveMeasurement {
    @SerializedName("maxValidLocationTime")
    @Expose
    private Integer maxValidLocationTime = 30;
    @SerializedName("maxWorkerSessionTime")
    @Expose
    private Integer maxWorkerSessionTime = 540;
    @SerializedName("maxWorkerSessionTimeInCharging")
    @Expose
    private Integer maxWorkerSessionTimeInCharging = maxWorkerSessionTime;
    @SerializedName("maxSendLimitMB")
    @Expose
    public Integer maxSendLimitMB = 100;
    @SerializedName("measurementSendCount")
    @Expose
    public Integer measurementSendCount;
    @SerializedName("isEnablePingModule")
    @Expose
    public Boolean isEnablePingModule;
    @Expose
    @SerializedName("isEnableActiveIndoorOutdoorDetection")
    public Boolean isEnableActiveIndoorOutdoorDetection = isEnablePingModule = false;
    @Expose
    @SerializedName("MLUsageFrequency")
    public Double MLUsageFrequency = 1d;
    @Expose
    @SerializedName("pingHost")
    public String pingHost = null;
    @Expose
    @SerializedName("pingTimeout")
    public Long pingTimeout = 0L;
    @Expose
    @SerializedName("pingCount")
    public Integer pingCount = 0;
    @SerializedName("appIds")
    @Expose
    private List<String> appIds = null;
    @SerializedName("throughputPercentLimitForActiveTests")
    @Expose
    private Integer throughputPercentLimitForActiveTests = maxValidLocationTime;
    @SerializedName("throughputPercentLimitForNonActiveTests")
    @Expose
    private Integer throughputPercentLimitForNonActiveTests = throughputPercentLimitForActiveTests;
    @SerializedName("sendThroughputDetailResults")
    @Expose
    private Integer sendThroughputDetailResults = 1;

    /**
     * No default; the getters below can return null when neither an app entry nor this field
     * supplies a value.
     */
    @Expose
    @SerializedName("expectedCollectionTimeSec")
    private Integer expectedCollectionTimeSec = null;
    @Expose
    @SerializedName("maxCollectionTimeSec")
    private Integer maxCollectionTimeSec = null;

    @SerializedName("appSettings")
    @Expose
    private List<AppSettings> appSettings = null;


    public List<String> getAppIds() {
        return appIds;
    }

    // Configured values apply only if this app's package name is listed in appIds
    private boolean allowForAppId(Context context) {
        if (getAppIds() == null || getAppIds().isEmpty()) {
            return false;
        }
        String appId = context.getApplicationContext().getPackageName();

        for (String id : getAppIds()) {
            if (id != null && id.contentEquals(appId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only per-app entries are read. The first entry in list order that accepts this app and has a
     * non-null fusedLocationRequestInterval wins, multiplied by 1000 (5 gives 5000). Returns null
     * when appSettings is null or no entry matches; there is no top-level fallback.
     */
    public Long getActiveLocationTime(Context context) {
        if (appSettings != null) {
            for (AppSettings settings : appSettings) {
                if (settings.allowForAppId(context)) {
                    if (settings.fusedLocationRequestInterval != null) {
                        return settings.fusedLocationRequestInterval * 1000;
                    }
                }
            }

        }
        return null;
    }

    /**
     * Same lookup as above but the value is returned unscaled. Entries that accept this app but
     * lack a grid size are skipped.
     */
    public Integer getGridSize(Context context) {
        if (appSettings != null) {
            for (AppSettings settings : appSettings) {
                if (settings.allowForAppId(context)) {
                    if (settings.passiveGridSize != null) {
                        return settings.passiveGridSize;
                    }
                }
            }

        }
        return null;
    }

    /**
     * The per-app value is multiplied by 1000, so 60 gives 60000. Returns null when no matching
     * entry has an interval.
     */
    public Integer getGridInterval(Context context) {
        if (appSettings != null) {
            for (AppSettings settings : appSettings) {
                if (settings.allowForAppId(context)) {
                    if (settings.passiveGridInterval != null) {
                        return settings.passiveGridInterval * 1000;
                    }
                }
            }
        }
        return null;
    }

    /**
     * A per-app value wins first. For example, with no matching entry, this package listed in
     * appIds and maxValidLocationTime 45, the result is 45; with the package not listed it is 30.
     */
    public int getMaxValidLocationTime(Context context) {
        if (appSettings != null) {
            for (AppSettings settings : appSettings) {
                if (settings.allowForAppId(context)) {
                    if (settings.maxValidLocationTime != null) {
                        return settings.maxValidLocationTime;
                    }
                }
            }
        }
        return maxValidLocationTime == null || !allowForAppId(context)
                ? 30 : maxValidLocationTime;
    }

    /**
     * Same three steps as getMaxValidLocationTime, with 540 as the final default.
     */
    public Integer getMaxWorkerSessionTime(Context context) {
        if (appSettings != null) {
            for (AppSettings settings : appSettings) {
                if (settings.allowForAppId(context)) {
                    if (settings.maxWorkerSessionTime != null) {
                        return settings.maxWorkerSessionTime;
                    }
                }
            }
        }
        return maxWorkerSessionTime == null || !allowForAppId(context)
                ? 540 : maxWorkerSessionTime;
    }

    /**
     * No per-app lookup here: it gives the top-level value if this app is listed, otherwise 540.
     */
    public int getMaxWorkerSessionTimeInCharging(Context context) {
        return maxWorkerSessionTimeInCharging == null || !allowForAppId(context)
                ? 540 : maxWorkerSessionTimeInCharging;
    }

    /**
     * Falls back to 30 when the field is null or this app is not in appIds.
     */
    public int getThroughputPercentLimitForActiveTests(Context context) {
        return throughputPercentLimitForActiveTests == null || !allowForAppId(context)
                ? 30 : throughputPercentLimitForActiveTests;
    }

    public int getThroughputPercentLimitForNonActiveTests(Context context) {
        return throughputPercentLimitForNonActiveTests == null || !allowForAppId(context)
                ? 30 : throughputPercentLimitForNonActiveTests;
    }

    /**
     * Falls back to 1 under the same conditions.
     */
    public int getSendThroughputDetailResults(Context context) {
        return sendThroughputDetailResults == null || !allowForAppId(context)
                ? 1 : sendThroughputDetailResults;
    }

    /**
     * The last fallback is null, not a number, so callers must handle a missing collection time.
     */
    public Integer getExpectedCollectionTimeSec(Context context) {
        if (appSettings != null) {
            for (AppSettings settings : appSettings) {
                if (settings.allowForAppId(context)) {
                    if (settings.expectedCollectionTimeSec != null) {
                        return settings.expectedCollectionTimeSec;
                    }
                }
            }
        }
        return expectedCollectionTimeSec == null || !allowForAppId(context)
                ? null : expectedCollectionTimeSec;
    }

    /**
     * Resolves like getExpectedCollectionTimeSec and can also return null.
     */
    public Integer getMaxCollectionTimeSec(Context context) {
        if (appSettings != null) {
            for (AppSettings settings : appSettings) {
                if (settings.allowForAppId(context)) {
                    if (settings.maxCollectionTimeSec != null) {
                        return settings.maxCollectionTimeSec;
                    }
                }
            }

        }
        return maxCollectionTimeSec == null || !allowForAppId(context)
                ? null : maxCollectionTimeSec;
    }

}
