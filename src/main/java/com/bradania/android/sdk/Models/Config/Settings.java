/*
 * Root of the settings tree that Gson fills from JSON, with one field per config section plus a
 * foreground-mode interval. It only stores and returns the sections; per-app checks live in the
 * section classes, whose getters need a Context. Any section is null when its key is absent, so
 * callers must check before calling into it.
 */
package com.bradania.android.sdk.Models.Config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Settings {
    @SerializedName("passiveMeasurement")
    @Expose
    private PassiveMeasurement passiveMeasurement = null;
    @SerializedName("getServers")
    @Expose
    private GetServers getServers = null;
    @SerializedName("locationHelper")
    @Expose
    private LocationHelper locationHelper = null;
    @SerializedName("sendingResults")
    @Expose
    private SendingResults sendingResults = null;
    /**
     * Has no explicit initializer, but as an object reference it starts null like the other
     * sections.
     */
    @SerializedName("general")
    @Expose
    private General general;
    @SerializedName("debug")
    @Expose
    private Debug debug = null;
    /**
     * Boxed so that an absent key stays null rather than zero.
     */
    @SerializedName("foregroundModeInterval")
    @Expose
    private Integer foregroundModeInterval = null;

    public Debug getDebug() {
        return debug;
    }

    public Integer getForegroundModeInterval() {
        return foregroundModeInterval;
    }

    public General getGeneral() {
        return general;
    }

    public GetServers getGetServers() {
        return getServers;
    }

    public LocationHelper getLocationHelper() {
        return locationHelper;
    }
    /**
     * Returns the stored reference itself, so changes made through it show in this Settings.
     */
    public PassiveMeasurement getPassiveMeasurement() {
        return passiveMeasurement;
    }

    public SendingResults getSendingResults() {
        return sendingResults;
    }

    public void setDebug(Debug debug) {
        this.debug = debug;
    }

    public void setForegroundModeInterval(Integer foregroundModeInterval) {
        this.foregroundModeInterval = foregroundModeInterval;
    }

    public void setGeneral(General general) {
        this.general = general;
    }

    public void setGetServers(GetServers getServers) {
        this.getServers = getServers;
    }

    public void setLocationHelper(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }

    public void setPassiveMeasurement(PassiveMeasurement passiveMeasurement) {
        this.passiveMeasurement = passiveMeasurement;
    }

    public void setSendingResults(SendingResults sendingResults) {
        this.sendingResults = sendingResults;
    }

    /**
     * Each nested section prints through its own toString, and a null section prints as the text
     * null.
     */
    @Override
    public String toString() {
        return "Settings{" +
                "passiveMeasurement=" + passiveMeasurement +
                ", getServers=" + getServers +
                ", locationHelper=" + locationHelper +
                ", sendingResults=" + sendingResults +
                ", foregroundModeInterval=" + foregroundModeInterval +
                ", debug=" + debug +
                '}';
    }
}
