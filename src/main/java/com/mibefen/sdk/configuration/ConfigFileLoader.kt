package com.mibefen.sdk.configuration

import com.mibefen.sdk.engine.MibeFen
import org.json.JSONObject

/**
 * Reads the publisher's settings from the app's asset `mibefen_config.json` (`{"api_key": ...,
 * "debug": bool}`); null when the app ships none.
 */
object ConfigFileLoader {
    fun load(): AHSdkConfiguration? {
        val context = MibeFen.getContext() ?: return null
        val json = runCatching {
            context.assets.open("mibefen_config.json").bufferedReader().use { JSONObject(it.readText()) }
        }.getOrNull() ?: return null
        val key = json.optString("api_key").takeIf { it.isNotBlank() } ?: return null
        return AHSdkConfiguration.Builder(key).withDebugConfig(AHSdkDebug(json.optBoolean("debug"))).build()
    }
}
