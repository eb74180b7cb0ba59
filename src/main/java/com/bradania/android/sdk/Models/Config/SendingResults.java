/*
 * Holds the results-upload part of the config, filled by Gson. It has a URL that is released only
 * to apps whose package name is in appIds, and a public wifiOnly flag that is not checked that
 * way.
 */
package com.bradania.android.sdk.Models.Config;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendingResults {
    @SerializedName("url")
    @Expose
    private String url = null;
    @SerializedName("appIds")
    @Expose
    private List<String> appIds = null;

    /**
     * Read directly with no appIds check; it stays null when the key is absent.
     */
    @SerializedName("wifiOnly")
    @Expose
    public Boolean wifiOnly = null;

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
     * Returns null instead of the configured URL when appIds is null, empty or lacks this package,
     * so callers must handle null.
     */
    public String getUrl(Context context) {
        return allowForAppId(context) ? url : null;
    }

    @Override
    public String toString() {
        return "SendingResults{" +
                "url='" + url + '\'' +
                ", appIds=" + appIds +
                '}';
    }

}
