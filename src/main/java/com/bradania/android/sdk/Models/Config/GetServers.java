/*
 * Pairs a URL with the list of app ids allowed to use it. getUrl hides the URL from any package
 * that is not in that list.
 */
package com.bradania.android.sdk.Models.Config;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetServers {

    @SerializedName("url")
    @Expose
    private String url = null;
    @SerializedName("appIds")
    @Expose
    private List<String> appIds = null;

    /**
     * A null or empty list allows no package, so with no app ids the URL is never handed out.
     */
    private boolean allowForAppId(Context context) {
        if (getAppIds() == null || getAppIds().isEmpty())
            return false;

        String packageId = context.getApplicationContext().getPackageName();
        for (String appId : getAppIds()) {
            if (appId != null && appId.contentEquals(packageId))
                return true;
        }

        return false;
    }

    /**
     * Returns url only when the application context's package name is listed, otherwise null.
     * Config.getServersUrl relies on this null to detect that no URL is available.
     */
    public String getUrl(Context context) {
        return allowForAppId(context) ? url : null;
    }

    public List<String> getAppIds() {
        return appIds;
    }

    @Override
    public String toString() {
        return "GetServers{" +
                "url='" + url + '\'' +
                ", appIds=" + appIds +
                '}';
    }
}
