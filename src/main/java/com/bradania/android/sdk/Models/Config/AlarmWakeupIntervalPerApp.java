/*
 * Models one Gson-mapped entry that pairs an app id with a Long value. General keeps three lists
 * of these entries and searches them by appId, so each entry supplies one per-app value.
 */
package com.bradania.android.sdk.Models.Config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlarmWakeupIntervalPerApp {
    @SerializedName("appId")
    @Expose
    private String appId;
    /**
     * Boxed Long, so it stays null when the JSON key is absent.
     */
    @SerializedName("value")
    @Expose
    private Long value;

    public String getAppId() {
        return appId;
    }

    public Long getValue() {
        return value;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setValue(Long value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "AlarmWakeupIntervalPerApp{" +
                "appId='" + appId + '\'' +
                ", value=" + value +
                '}';
    }
}
