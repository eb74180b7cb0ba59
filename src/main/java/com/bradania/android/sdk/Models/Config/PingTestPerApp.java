/*
 * Pairs an app id with a ping interval in seconds, read from JSON by Gson and shown through
 * getters, setters and toString.
 */
package com.bradania.android.sdk.Models.Config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PingTestPerApp {

    @SerializedName("appId")
    @Expose
    private String appId;

    @SerializedName("intervalSeconds")
    @Expose
    private Long intervalSeconds = 30L;

    public String getAppId() {
        return appId;
    }

    public Long getIntervalSeconds() {
        return intervalSeconds;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setIntervalSeconds(Long intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }


    @Override
    public String toString() {
        return "PingTestPerApp{" +
                "appId='" + appId + '\'' +
                ", intervalSeconds=" + intervalSeconds +
                '}';
    }
}
