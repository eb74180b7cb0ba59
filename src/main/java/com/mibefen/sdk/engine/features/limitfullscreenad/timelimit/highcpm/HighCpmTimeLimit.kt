package com.mibefen.sdk.engine.features.limitfullscreenad.timelimit.highcpm

import org.json.JSONObject
import p.haeg.ads.AppConfigHolder

/** The time limit (seconds) for high-CPM full-screen ads, from the features config. */
class HighCpmTimeLimit {

    var limitSeconds: Int? = null
        private set

    fun refresh() {
        val json: JSONObject? = AppConfigHolder.getFeaturesConfig().getOverridesJson().optJSONObject("high_cpm")
        limitSeconds = json?.takeIf { it.has("time_limit") }?.optInt("time_limit")
    }
}
