/*
 * Holds debug settings read from JSON: a list of debug commands and a mode string chosen from the
 * constants below.
 */
package com.bradania.android.sdk.Models.Config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Debug {

    @SerializedName("debugCommands")
    @Expose
    private List<DebugCmd> debugCmds = null;

    /**
     * Gson keeps this initializer when the key is absent, so the mode falls back to the same text
     * as UNIQUE_ID_GDPR_MODE.
     */
    @SerializedName("sendUniqueID")
    @Expose
    private String sendUniqueID = "gdpr";

    public List<DebugCmd> getDebugCmds() {
        return debugCmds;
    }

    public String getSendUniqueID() {
        return sendUniqueID;
    }

    public void setSendUniqueID(String sendUniqueID) {
        this.sendUniqueID = sendUniqueID;
    }

    /**
     * Send unique id mode
     */
    public static final String UNIQUE_ID_NO_MODE = "no";
    public static final String UNIQUE_ID_YES_MODE = "yes";
    public static final String UNIQUE_ID_GDPR_MODE = "gdpr";
}
