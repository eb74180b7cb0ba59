/*
 * Forms the root of the configuration that Gson reads from JSON. It holds the jobs, launch jobs,
 * traffic limits and a nested Settings object. Several query methods go down through Settings into
 * General or GetServers and return a fixed default when a level is missing. The per-app answers
 * therefore depend on the package name or app id passed in being listed in those nested lists.
 */
package com.bradania.android.sdk.Models.Config;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bradania.android.sdk.config.AppConfig;

import java.util.List;

public class Config {

    @SerializedName("version")
    @Expose
    private long version;
    @SerializedName("lastModified")
    @Expose
    private long lastModified;
    @SerializedName("checkInterval")
    @Expose
    private long checkInterval;
    @SerializedName("maxMobileMB")
    @Expose
    private long maxMobileMB;
    @SerializedName("sendAdID")
    @Expose
    private boolean sendAdID = false;
    @SerializedName("jobs")
    @Expose
    private List<Job> jobs = null;
    @SerializedName("launchJobs")
    @Expose
    public List<LaunchJob> launchJobs = null;
    @SerializedName("crossTrafficLimitMb")
    @Expose
    public Double crossTrafficLimitMb = null;
    @SerializedName("smTrafficMb")
    @Expose
    public Long smTrafficMb;
    @SerializedName("nonAppIspMb")
    @Expose
    public Long nonAppIspMb;
    @SerializedName("settings")
    @Expose
    private Settings settings = null;

    @Expose
    @SerializedName("minBatteryPercent")
    public Integer minBatteryPercent;

    @Expose
    @SerializedName("maxMobileMBPerApp")
    private List<MaxMobileMBPerApp> maxMobileMBPerApp = null;

    @Expose
    @SerializedName("disabledGDPRApps")
    public List<String> disabledGDPRApps = null;

    @Expose
    @SerializedName("sendSignalStrengthDetails")
    public boolean sendSignalStrengthDetails = false;

    public Config() {
    }

    /**
     * Sets only the seven given fields. launchJobs, the traffic values, minBatteryPercent,
     * maxMobileMBPerApp, disabledGDPRApps and sendSignalStrengthDetails keep their field defaults.
     */
    public Config(long version, long lastModified, long checkInterval, boolean sendAdID, long maxMobileMB,
                  List<Job> jobs, Settings settings) {
        this.version = version;
        this.lastModified = lastModified;
        this.checkInterval = checkInterval;
        this.maxMobileMB = maxMobileMB;
        this.sendAdID = sendAdID;
        this.jobs = jobs;
        this.settings = settings;
    }

    public long getCheckInterval() {
        return checkInterval;
    }

    public List<Job> getJobs() {
        return jobs;
    }

    public long getLastModified() {
        return lastModified;
    }

    /**
     * Walks launchJobs in list order and returns the first job whose appIds contains the exact
     * package name from context.getPackageName(). An entry equal to the literal "<FREE>" also
     * matches any package when AppConfig.isFree() returns true. The method returns null when
     * launchJobs is null or nothing matches.
     */
    public LaunchJob getLaunchJob(Context context) {
        String packageName = context.getPackageName();
        if (launchJobs != null) {
            for (LaunchJob launchJob : launchJobs) {
                for (String appId : launchJob.appIds) {
                    if ((appId != null && appId.contentEquals(packageName)) || (AppConfig.isFree() && "<FREE>".equals(appId))) {
                        return launchJob;
                    }
                }
            }
        }

        return null;
    }

    public long getMaxMobileMB() {
        return maxMobileMB;
    }

    public List<MaxMobileMBPerApp> getMaxMobileMBPerApp() {
        return maxMobileMBPerApp;
    }

    /**
     * Yields a URL only when settings and its GetServers exist and GetServers.getUrl returns
     * non-null. That call returns null unless this package is in the GetServers appIds list, so an
     * app that is not listed gets null.
     */
    public String getServersUrl(Context context) {
        return settings != null && settings.getGetServers() != null
                && settings.getGetServers().getUrl(context) != null
                ? settings.getGetServers().getUrl(context)
                : null;
    }

    public Settings getSettings() {
        return settings;
    }

    public long getVersion() {
        return version;
    }

    /**
     * Delegates to General. It returns false when settings or its general section is missing, and
     * isLocationOptional and isUseLastSystemLocation follow the same pattern.
     */
    public boolean isIndoorDisabled(String app) {
        if (getSettings() != null && getSettings().getGeneral() != null) {
            return getSettings().getGeneral().isIndoorDisabled(app);
        }

        return false;
    }

    public boolean isLocationOptional(String app) {
        if (getSettings() != null && getSettings().getGeneral() != null) {
            return getSettings().getGeneral().isLocationOptional(app);
        }

        return false;
    }

    /**
     * Unlike the per-app checks, this defaults to true when settings or general is absent. That
     * matches General's rule that an empty country list allows every country.
     */
    public boolean isOptionalLocationAllowedByCountry(String country) {
        if (getSettings() != null && getSettings().getGeneral() != null) {
            return getSettings().getGeneral().isLocationOptionalCountryAllowed(country);
        }

        return true;
    }

    public boolean isSendAdID() {
        return sendAdID;
    }

    public boolean isUseLastSystemLocation(String app) {
        if (getSettings() != null && getSettings().getGeneral() != null) {
            return getSettings().getGeneral().isUseLastSystemLocation(app);
        }

        return false;
    }

    public void setCheckInterval(long checkInterval) {
        this.checkInterval = checkInterval;
    }

    public void setJobs(List<Job> jobs) {
        this.jobs = jobs;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setMaxMobileMB(long maxMobileMB) {
        this.maxMobileMB = maxMobileMB;
    }

    public void setMaxMobileMBPerApp(List<MaxMobileMBPerApp> maxMobileMBPerApp) {
        this.maxMobileMBPerApp = maxMobileMBPerApp;
    }

    public void setSendAdID(boolean sendAdID) {
        this.sendAdID = sendAdID;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * Omits launchJobs, the traffic and battery values, disabledGDPRApps and
     * sendSignalStrengthDetails from the printed text.
     */
    @Override
    public String toString() {
        return "Config{" +
                "version=" + version +
                ", lastModified=" + lastModified +
                ", checkInterval=" + checkInterval +
                ", maxMobileMB=" + maxMobileMB +
                ", sendAdID=" + sendAdID +
                ", jobs=" + jobs +
                ", settings=" + settings +
                ", maxMobileMBPerApp=" + maxMobileMBPerApp +
                '}';
    }
}
