package com.mibefen.sdk.engine.features.clickthreshold

import org.json.JSONArray
import org.json.JSONObject

/** The click threshold's config: its feature flag, its click groups, the resulting thresholds. */
object ClickThresholdData {

    /** A network's threshold: the clicks it takes and the display time (ms) they must come within. */
    data class ClickThresholdItem(val numberOfUserClicks: Int, val minDisplayTime: Int)

    /** Whether the feature is on for a format and which networks it leaves out. */
    class ClickThresholdSettingInfo(val enabled: Boolean?, val unsupportedAdNetworks: List<Int>?) {
        companion object {
            fun fromJSONObject(json: JSONObject?): ClickThresholdSettingInfo? = json?.let {
                ClickThresholdSettingInfo(
                    if (it.has("enabled")) it.optBoolean("enabled") else null,
                    it.optJSONArray("unsupported")?.ints()
                )
            }
        }
    }

    class ClickThresholdFeatureFlag(
        val clickThresholdInterstitial: ClickThresholdSettingInfo?,
        val clickThresholdRewarded: ClickThresholdSettingInfo?,
    ) {
        companion object {
            fun fromJSONObject(json: JSONObject): ClickThresholdFeatureFlag = ClickThresholdFeatureFlag(
                ClickThresholdSettingInfo.fromJSONObject(json.optJSONObject("interstitial")),
                ClickThresholdSettingInfo.fromJSONObject(json.optJSONObject("rewarded"))
            )
        }
    }

    /** One group: the clicks and display time for its networks (every network when it lists none). */
    class ClickGroup(val networks: List<Int>?, val numberOfUserClicks: Int?, val minDisplayTime: Int?)

    class ClickThresholdGroups(val enabled: Boolean?, val clicksGroups: List<ClickGroup>?) {
        companion object {
            fun fromJSONObject(json: JSONObject?): ClickThresholdGroups? = json?.let {
                val groups = it.optJSONArray("groups")?.let { array ->
                    (0 until array.length()).mapNotNull { i -> array.optJSONObject(i) }.map { group ->
                        ClickGroup(
                            group.optJSONArray("networks")?.ints(),
                            if (group.has("clicks")) group.optInt("clicks") else null,
                            if (group.has("min_display_time")) group.optInt("min_display_time") else null
                        )
                    }
                }
                ClickThresholdGroups(if (it.has("enabled")) it.optBoolean("enabled") else null, groups)
            }
        }
    }

    class ClickThresholdSdkConfig(
        val clickThresholdInterstitial: ClickThresholdGroups?,
        val clickThresholdRewarded: ClickThresholdGroups?,
    ) {
        companion object {
            fun fromJSONObject(json: JSONObject?): ClickThresholdSdkConfig? = json?.let {
                ClickThresholdSdkConfig(
                    ClickThresholdGroups.fromJSONObject(it.optJSONObject("interstitial")),
                    ClickThresholdGroups.fromJSONObject(it.optJSONObject("rewarded"))
                )
            }
        }
    }

    private fun JSONArray.ints(): List<Int> = (0 until length()).map { optInt(it) }
}
