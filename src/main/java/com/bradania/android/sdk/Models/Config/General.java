/*
 * Holds per-app and per-country settings read from JSON and answers lookups against them. Each
 * lookup scans its list in order with an exact, case-sensitive contentEquals against the given
 * package id, so the first matching entry wins over duplicates. The flag lookups return false when
 * the list is null or empty. The interval lookups return null when nothing matches. The country
 * check is the one exception: a missing list allows everything.
 */
package com.bradania.android.sdk.Models.Config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class General {

    @SerializedName("alarmWakeupIntervalPerApp")
    @Expose
    private List<AlarmWakeupIntervalPerApp> alarmWakeupIntervalPerApp = null;
    @Expose
    @SerializedName("workManagerIntervalPerApp")
    private List<AlarmWakeupIntervalPerApp> workManagerIntervalPerApp = null;
    @Expose
    @SerializedName("backupManagerIntervalPerApp")
    private List<AlarmWakeupIntervalPerApp> backupManagerIntervalPerApp = null;
    @Expose
    @SerializedName("useLastSystemLocationPerApp")
    private List<String> useLastSystemLocationPerApp = null;
    @Expose
    @SerializedName("indoorDisabledPerApp")
    private List<String> indoorDisabledPerApp = null;
    @Expose
    @SerializedName("configDisabledPerApp")
    private List<String> configDisabledPerApp = null;
    @Expose
    @SerializedName("passiveDisabledPerApp")
    private List<String> passiveDisabledPerApp = null;
    @Expose
    @SerializedName("optionalLocationPerApp")
    private List<String> optionalLocationPerApp = null;
    @Expose
    @SerializedName("optionalLocationCountries")
    private List<String> optionalLocationCountries = null;

    /**
     * Scans the backup list for the first entry whose appId equals packageId and returns its value
     * divided by 60 with long integer division, so 150 gives 2 and 3600 gives 60. It returns null
     * when the list is empty or nothing matches.
     */
    public Long getBackupManagerInterval(String packageId) {
        if (backupManagerIntervalPerApp != null && !backupManagerIntervalPerApp.isEmpty()) {
            for (AlarmWakeupIntervalPerApp app : backupManagerIntervalPerApp) {
                if (app != null && app.getAppId() != null && packageId.contentEquals(app.getAppId())) {
                    return app.getValue() / 60;
                }
            }
        }
        return null;
    }

    /**
     * Returns the whole matching entry rather than a scaled number, so the caller sees the raw
     * value. Null and id-less entries are skipped.
     */
    public AlarmWakeupIntervalPerApp getPackageAlarmWakeupInterval(String packageId) {
        if (alarmWakeupIntervalPerApp != null && !alarmWakeupIntervalPerApp.isEmpty()) {
            for (AlarmWakeupIntervalPerApp app : alarmWakeupIntervalPerApp) {
                if (app != null && app.getAppId() != null && packageId.contentEquals(app.getAppId())) {
                    return app;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same lookup and integer division by 60 as getBackupManagerInterval, applied to the
     * work manager list.
     */
    public Long getWorkManagerInterval(String packageId) {
        if (workManagerIntervalPerApp != null && !workManagerIntervalPerApp.isEmpty()) {
            for (AlarmWakeupIntervalPerApp app : workManagerIntervalPerApp) {
                if (app != null && app.getAppId() != null && packageId.contentEquals(app.getAppId())) {
                    return app.getValue() / 60;
                }
            }
        }
        return null;
    }

    /**
     * True only when packageId appears in configDisabledPerApp. An absent list disables nothing,
     * and the other flag checks below follow the same rule.
     */
    public boolean isConfigDisabled(String packageId) {
        if (configDisabledPerApp != null && !configDisabledPerApp.isEmpty()) {
            for (String appId : configDisabledPerApp) {
                if (appId != null && packageId.contentEquals(appId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isIndoorDisabled(String packageId) {
        if (indoorDisabledPerApp != null && !indoorDisabledPerApp.isEmpty()) {
            for (String appId : indoorDisabledPerApp) {
                if (appId != null && packageId.contentEquals(appId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isLocationOptional(String packageId) {
        if (optionalLocationPerApp != null && !optionalLocationPerApp.isEmpty()) {
            for (String appId : optionalLocationPerApp) {
                if (appId != null && packageId.contentEquals(appId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * An absent or empty list imposes no restriction and returns true. Once any country is listed,
     * only a case-insensitive match passes. With ["DE", "fr"], "FR" returns true, and "IT" reaches
     * the fall-through false.
     */
    public boolean isLocationOptionalCountryAllowed(String country) {
        if (optionalLocationCountries != null && !optionalLocationCountries.isEmpty()) {
            for (String allowedCountry : optionalLocationCountries) {
                if (country.equalsIgnoreCase(allowedCountry)) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    public boolean isPassiveDisabled(String packageId) {
        if (passiveDisabledPerApp != null && !passiveDisabledPerApp.isEmpty()) {
            for (String appId : passiveDisabledPerApp) {
                if (appId != null && packageId.contentEquals(appId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isUseLastSystemLocation(String packageId) {
        if (useLastSystemLocationPerApp != null && !useLastSystemLocationPerApp.isEmpty()) {
            for (String appId : useLastSystemLocationPerApp) {
                if (appId != null && packageId.contentEquals(appId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Prints only the alarm interval list; the other lists are not included.
     */
    @Override
    public String toString() {
        return "General{" +
                "alarmWakeupIntervalPerApp=" + alarmWakeupIntervalPerApp +
                '}';
    }
}
