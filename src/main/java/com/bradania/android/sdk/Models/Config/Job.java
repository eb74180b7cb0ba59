/*
 * Models one job from the configuration JSON. It holds the app ids, countries and SDK versions it
 * targets, the test areas and ignore areas, a grid size, an hourly frequency and the commands to
 * run. Each Command in commands does its own time-window check through isAllowedByDateRange. The
 * class is a plain holder: it has only accessors, with no matching logic of its own.
 */
package com.bradania.android.sdk.Models.Config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Job {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("appIds")
    @Expose
    private List<String> appIds = null;
    @SerializedName("countries")
    @Expose
    private List<String> countries = null;
    @SerializedName("sdkVersions")
    @Expose
    private List<String> sdkVersions = null;
    @SerializedName("testAreas")
    @Expose
    private List<TestArea> testAreas = null;
    @SerializedName("ignoreAreas")
    @Expose
    private List<IgnoreArea> ignoreAreas = null;
    /**
     * Primitive long, so a missing key leaves 0 rather than null.
     */
    @SerializedName("gridSize")
    @Expose
    private long gridSize;
    @SerializedName("actionBufferExpireTime")
    @Expose
    @Deprecated
    private long actionBufferExpireTime = 0;
    @SerializedName("commands")
    @Expose
    private List<Command> commands = null;
    /**
     * Public boxed Double with no accessor, read and written directly. It stays null when the key
     * is absent.
     */
    @SerializedName("hourlyFrequency")
    @Expose
    public Double hourlyFrequency;

    /**
     * Gson builds instances through this no-arg constructor, so the field initializers apply and
     * any list whose key is absent stays null.
     */
    public Job() {

    }

    /**
     * Sets six fields only. countries, sdkVersions and hourlyFrequency stay null, so code reading
     * them must handle null.
     */
    public Job(String id, List<String> appIds, List<TestArea> testAreas, List<IgnoreArea> ignoreAreas,
               long gridSize, List<Command> commands) {
        this.id = id;
        this.appIds = appIds;
        this.testAreas = testAreas;
        this.ignoreAreas = ignoreAreas;
        this.gridSize = gridSize;
        this.commands = commands;
    }

    public List<String> getAppIds() {
        return appIds;
    }

    public List<Command> getCommands() {
        return commands;
    }

    public List<String> getCountries() {
        return countries;
    }

    public long getGridSize() {
        return gridSize;
    }

    public String getId() {
        return id;
    }

    public List<IgnoreArea> getIgnoreAreas() {
        return ignoreAreas;
    }

    public List<String> getSdkVersions() {
        return sdkVersions;
    }

    public List<TestArea> getTestAreas() {
        return testAreas;
    }

    public void setAppIds(List<String> appIds) {
        this.appIds = appIds;
    }

    public void setCommands(List<Command> commands) {
        this.commands = commands;
    }

    public void setGridSize(long gridSize) {
        this.gridSize = gridSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIgnoreAreas(List<IgnoreArea> ignoreAreas) {
        this.ignoreAreas = ignoreAreas;
    }

    public void setSdkVersions(List<String> sdkVersions) {
        this.sdkVersions = sdkVersions;
    }

    public void setTestAreas(List<TestArea> testAreas) {
        this.testAreas = testAreas;
    }
}
