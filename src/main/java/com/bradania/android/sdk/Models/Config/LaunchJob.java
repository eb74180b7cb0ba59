/*
 * Public fields hold one launch job that Gson fills from JSON: target app ids, a mode, a
 * frequency, a command list and a country list. Every field starts null, so any absent key stays
 * null.
 */
package com.bradania.android.sdk.Models.Config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LaunchJob {

    @SerializedName("appIds")
    @Expose
    public List<String> appIds = null;
    @SerializedName("launchMode")
    @Expose
    public String launchMode = null;
    @SerializedName("launchFrequency")
    @Expose
    public Double launchFrequency = null;
    @SerializedName("commands")
    @Expose
    public List<Command> commands = null;
    @SerializedName("countries")
    @Expose
    public List<String> countries = null;


}
