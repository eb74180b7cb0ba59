/*
 * Holds settings that Gson reads from JSON, plus a check of whether the running app's package is
 * in appIds. Every numeric field is boxed and starts as null, so an absent key stays null and can
 * be told apart from zero.
 */
package com.bradania.android.sdk.Models.Config;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppSettings {

    @SerializedName("appIds")
    @Expose
    public List<String> appIds = null;
    @SerializedName("fusedLocationRequestInterval")
    @Expose
    public Long fusedLocationRequestInterval = null;
    @SerializedName("expectedCollectionTimeSec")
    @Expose
    public Integer expectedCollectionTimeSec = null;
    @SerializedName("maxCollectionTimeSec")
    @Expose
    public Integer maxCollectionTimeSec = null;
    @SerializedName("maxValidLocationTime")
    @Expose
    public Integer maxValidLocationTime = null;
    @SerializedName("maxWorkerSessionTime")
    @Expose
    public Integer maxWorkerSessionTime = null;
    @SerializedName("passiveGridSize")
    @Expose
    public Integer passiveGridSize = null;
    @SerializedName("passiveGridInterval")
    @Expose
    public Integer passiveGridInterval = null;

    public AppSettings() {
    }

    /**
     * Compares each listed id with the application context's package name using exact,
     * case-sensitive contentEquals, and returns on the first match. A null or empty list denies
     * every package, and null entries are skipped.
     */
    public boolean allowForAppId(Context context) {
        if (appIds == null || appIds.isEmpty()) {
            return false;
        }

        String packageId = context.getApplicationContext().getPackageName();

        for (String appId : appIds) {
            if (appId != null && appId.contentEquals(packageId)) {
                return true;
            }
        }

        return false;
    }
}
