package com.cyleren

import org.json.JSONObject

/**
 * Reads the settings of the SDK config; what the JSON does not set keeps the value of the
 * defaults.
 */
open class SettingsParser {
    open fun parse(json: JSONObject, defaults: SdkConfig.Settings, strict: Boolean): SdkConfig.Settings {
        val options = json.optJSONObject("options")
        val sources = json.optJSONArray("location_options")
        return SdkConfig.Settings(
            locationOptions = if (sources == null) defaults.locationOptions
            else List(sources.length()) { sources.getString(it) },
            options = if (options == null) defaults.options else SdkConfig.Options(
                options.optInt("exception_handler_mode", defaults.options.exceptionHandlerMode),
                options.optBoolean("contribution_enabled", defaults.options.contributionEnabled),
                options.optBoolean("service_state_enabled", defaults.options.serviceStateEnabled),
            ),
        )
    }
}
