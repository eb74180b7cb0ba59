/*
 * Models one debug command entry aimed at certain app packages and, optionally, at certain device
 * unique ids. Callers can check both filters. The two filters treat an empty list in opposite
 * ways: no app ids matches no app, while no unique ids matches every device.
 */
package com.bradania.android.sdk.Models.Config;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bradania.android.sdk.preferences.SettingsStore;

import java.util.Arrays;
import java.util.List;

public class DebugCmd {

    @SerializedName("appIds")
    @Expose
    private List<String> appIds = null;

    @SerializedName("uniqueIds")
    @Expose
    private List<String> uniqueIds = null;

    /**
     * Matches the application context's package name exactly and case-sensitively. A null or empty
     * appIds list returns false, so a command with no app ids never applies.
     */
    public boolean allowForAppId(Context context) {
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
     * A null or empty list accepts every device. Otherwise the id from SettingsStore must equal
     * one listed entry exactly, and null entries are skipped.
     */
    public boolean allowForUniqueId(Context context) {
        if (getUniqueIds() == null || getUniqueIds().isEmpty())
            return true;

        String uniqueId = SettingsStore.getInstance(context).getUniqueId();
        for (String selectedId : getUniqueIds()) {
            if (selectedId != null && selectedId.contentEquals(uniqueId))
                return true;
        }

        return false;
    }

    public List<String> getAppIds() {
        return appIds;
    }

    public List<String> getUniqueIds() {
        return uniqueIds;
    }

    /**
     * Wraps each list in a one-element array. For example, appIds ["x"] prints as appIds=[[x]],
     * and a null list prints as [null].
     */
    @Override
    public String toString() {
        return "DebugCmd{" +
                "appIds=" + Arrays.toString(new List[]{appIds}) +
                ", uniqueIds=" + Arrays.toString(new List[]{uniqueIds}) +
                '}';
    }
}
