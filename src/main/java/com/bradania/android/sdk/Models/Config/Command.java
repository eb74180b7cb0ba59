/*
 * Holds one command entry that Gson reads from configuration JSON: its id, command text,
 * connection type, count, intervals, roaming flag, traffic threshold and exclusion windows.
 * Callers read the values through getters. They call isAllowedByDateRange to learn whether the
 * current moment falls outside the excluded periods. That check scans the absolute millisecond
 * ranges itself, then passes the string hour ranges to NetworkUtils for the final answer. The
 * nested DateRange and DateRangeString classes carry the from/to pairs for those two kinds of
 * window.
 */
package com.bradania.android.sdk.Models.Config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bradania.android.sdk.Public.EDebug;
import com.bradania.android.sdk.preferences.NetworkUtils;

import java.util.ArrayList;

public class Command {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("command")
    @Expose
    private String command;
    @SerializedName("connectionType")
    @Expose
    private String connectionType;
    @SerializedName("count")
    @Expose
    private long count;
    @SerializedName("areaInterval")
    @Expose
    private long areaInterval;
    @SerializedName("gridInterval")
    @Expose
    private long gridInterval;

    @SerializedName("excludeDateRanges")
    @Expose
    private ArrayList<DateRange> excludeDateRanges;

    @SerializedName("excludedHourRanges")
    @Expose
    private ArrayList<DateRange> excludedHourRanges;

    @SerializedName("excludedHourRangesHHmm")
    @Expose
    public ArrayList<DateRangeString> excludedHourRangesHHmm;

    @SerializedName("runInRoaming")
    @Expose
    private boolean runInRoaming;
    /**
     * Boxed, so it stays null when the JSON omits it, unlike the primitive fields, which stay at 0
     * or false.
     */
    @SerializedName("minTrafficMb")
    @Expose
    public Double minTrafficMb;

    public long getAreaInterval() {
        return areaInterval;
    }

    public String getCommand() {
        return command;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public long getCount() {
        return count;
    }

    public long getGridInterval() {
        return gridInterval;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns false once the current time lies strictly inside any excluded range that has both
     * ends set. A range missing either end is skipped. Example: from=1000, to=2000 excludes
     * now=1500 but not now=2000. A null or empty list goes straight to the hour-range check.
     */
    public Boolean isAllowedByDateRange() {
        long now = System.currentTimeMillis();

        if (excludeDateRanges != null && !excludeDateRanges.isEmpty()) {
            for (DateRange excludeDateRange : excludeDateRanges) {
                if (excludeDateRange.from != null && excludeDateRange.to != null
                        && now > excludeDateRange.from && now < excludeDateRange.to) {
                    EDebug.l("@ ConfigJobHelper::prepareGridTest()::Command skipped by date range");
                    return false;
                }
            }
        }

        // When no date range matched, NetworkUtils decides from the string hour ranges.
        return NetworkUtils.isAllowedByHourRanges(this.excludedHourRangesHHmm);
    }

    public boolean isRunInRoaming() {
        return runInRoaming;
    }

    public void setAreaInterval(long areaInterval) {
        this.areaInterval = areaInterval;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setGridInterval(long gridInterval) {
        this.gridInterval = gridInterval;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRunInRoaming(boolean runInRoaming) {
        this.runInRoaming = runInRoaming;
    }

    @Override
    public String toString() {
        // Lists only the scalar fields; the exclusion ranges and minTrafficMb are left out.
        return "Command{" +
                "id='" + id + '\'' +
                ", command='" + command + '\'' +
                ", connectionType='" + connectionType + '\'' +
                ", count=" + count +
                ", areaInterval=" + areaInterval +
                ", gridInterval=" + gridInterval +
                ", runInRoaming=" + runInRoaming +
                '}';
    }

    /**
     * Both bounds are compared against System.currentTimeMillis, so they hold epoch milliseconds,
     * and both are exclusive.
     */
    public static class DateRange {

        @SerializedName("from")
        @Expose
        public Long from;
        @SerializedName("to")
        @Expose
        public Long to;

    }

    /**
     * These strings are not parsed here; NetworkUtils interprets them.
     */
    public static class DateRangeString {

        @SerializedName("from")
        @Expose
        public String from;
        @SerializedName("to")
        @Expose
        public String to;

    }
}
