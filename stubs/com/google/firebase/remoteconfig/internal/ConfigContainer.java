// Stand-in for com.google.firebase.remoteconfig.internal.ConfigContainer (Firebase is not served):
// a fetched remote config (its values as JSON).
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configs;

    public ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }
}
