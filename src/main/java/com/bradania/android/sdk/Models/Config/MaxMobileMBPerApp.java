/*
 * Pairs an app id with a limit value, read from JSON by Gson and shown through getters, setters
 * and toString.
 */
package com.bradania.android.sdk.Models.Config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaxMobileMBPerApp {

    @SerializedName("appId")
    @Expose
    private String appId;

    @SerializedName("limit")
    @Expose
    private Long limit;

    public String getAppId() {
        return appId;
    }

    /**
     * Boxed Long, so it is null when the key is absent or set to null, and callers must check
     * before unboxing.
     */
    public Long getLimit() {
        return limit;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    @Override
    public String toString() {
        return "MaxMobileMBPerApp{" +
                "appId='" + appId + '\'' +
                ", limit=" + limit +
                '}';
    }
}
