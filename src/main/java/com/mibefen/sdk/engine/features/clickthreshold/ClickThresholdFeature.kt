/*
 * Works out per-network click thresholds (a number of user clicks and a minimum display time) for
 * interstitial and rewarded ads, and reports none for any other format. loadConfig fills three
 * fields from AppConfigHolder JSON: a feature flag, a base config and an override config. The
 * threshold getters then run the groups of the chosen config through filterThresholds, which is
 * gated by isEnabled and so by the feature flag. Until loadConfig has run, all three fields are
 * null, so every getter yields null, false or an empty map.
 */
package com.mibefen.sdk.engine.features.clickthreshold

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.features.clickthreshold.ClickThresholdData.ClickThresholdFeatureFlag
import com.mibefen.sdk.engine.features.clickthreshold.ClickThresholdData.ClickThresholdGroups
import com.mibefen.sdk.engine.features.clickthreshold.ClickThresholdData.ClickThresholdItem
import com.mibefen.sdk.engine.features.clickthreshold.ClickThresholdData.ClickThresholdSdkConfig
import com.mibefen.sdk.engine.features.clickthreshold.ClickThresholdData.ClickThresholdSettingInfo
import p.haeg.ads.AppConfigHolder
import p.haeg.ads.SdkManager
import sdk.core.ads.ThresholdFeature

class ClickThresholdFeature : ThresholdFeature<ClickThresholdData.ClickThresholdItem>() {
    /**
     * Drives isEnabled, isNetworkSupported and getSettingInfo; while it is null, both formats
     * count as disabled.
     */
    private var featureFlag: ClickThresholdFeatureFlag? = null
    private var sdkConfig: ClickThresholdSdkConfig? = null
    /**
     * Stays null unless the overrides JSON holds an object "b" that itself holds an object "f".
     */
    private var overrideSdkConfig: ClickThresholdSdkConfig? = null

    override fun loadConfig() {
        // If "ff" is absent, featureFlag is not reassigned, so a value from an earlier loadConfig
        // call stays in place.
        var json = AppConfigHolder.getFeaturesConfig().getClickThresholdJson().optJSONObject("ff")
        json?.let {
            featureFlag = ClickThresholdFeatureFlag.fromJSONObject(it)
        }

        json = AppConfigHolder.getFeaturesConfig().getClickThresholdConfigJson()
        // Unlike the other two fields, sdkConfig is assigned on every call to whatever
        // fromJSONObject returns.
        sdkConfig = ClickThresholdSdkConfig.fromJSONObject(json)

        json = AppConfigHolder.getOverridesConfig().getOverridesJson().optJSONObject("b")
        json?.let {
            it.optJSONObject("f")?.let { overrideJson ->
                overrideSdkConfig = ClickThresholdSdkConfig.fromJSONObject(overrideJson)
            }
        }
    }

    fun getSettingInfo(adFormat: AdFormat): ClickThresholdSettingInfo? {
        return when (adFormat) {
            AdFormat.INTERSTITIAL -> {
                this.featureFlag?.clickThresholdInterstitial
            }
            AdFormat.REWARDED -> {
                this.featureFlag?.clickThresholdRewarded
            }
            else -> {
                null
            }
        }
    }

    override fun getLocalThresholds(adFormat: AdFormat): Map<AdSdk, ClickThresholdData.ClickThresholdItem>? {

        // No local thresholds exist for any format.
        return null
    }

    override fun getOverrideThresholds(adFormat: AdFormat): Map<AdSdk, ClickThresholdData.ClickThresholdItem>? {
        when (adFormat) {
            AdFormat.INTERSTITIAL -> {
                val thresholdItems = filterThresholdsOrNull(adFormat, overrideSdkConfig?.clickThresholdInterstitial)
                // Non-empty override thresholds win and also raise the interstitial override flag.
                if (!thresholdItems.isNullOrEmpty()) {
                    getInterstitialOverrideFlag().set(true)
                    return thresholdItems
                }

                // An override that sets enabled to false is told apart from having no override: it
                // returns an empty map and raises the flag, while no override returns null.
                if (overrideSdkConfig?.clickThresholdInterstitial?.enabled == false) {
                    getInterstitialOverrideFlag().set(true)
                    return hashMapOf()
                }

                return null
            }
            AdFormat.REWARDED -> {
                val thresholdItems = filterThresholdsOrNull(adFormat, overrideSdkConfig?.clickThresholdRewarded)

                if (!thresholdItems.isNullOrEmpty()) {
                    getRewardedOverrideFlag().set(true)
                    return thresholdItems
                }

                if (overrideSdkConfig?.clickThresholdRewarded?.enabled == false) {
                    getRewardedOverrideFlag().set(true)
                    return hashMapOf()
                }

                return null
            }
            else -> {
                return null
            }
        }
    }

    /**
     * No remote thresholds exist for any format.
     */
    override fun getRemoteThresholds(adFormat: AdFormat): Map<AdSdk, ClickThresholdData.ClickThresholdItem>? {

        return null
    }

    override fun getConfigThresholds(adFormat: AdFormat): Map<AdSdk, ClickThresholdData.ClickThresholdItem>? {
       return when(adFormat) {
            AdFormat.INTERSTITIAL -> {
                // The base config goes through the same filtering as the override, so a disabled
                // feature flag also yields null here.
                return filterThresholdsOrNull(adFormat, sdkConfig?.clickThresholdInterstitial)
            }
            AdFormat.REWARDED -> {
                return filterThresholdsOrNull(adFormat, sdkConfig?.clickThresholdRewarded)
            }
            else -> {
                null
            }
        }
    }

    fun filterThresholdsOrNull(
        adFormat: AdFormat,
        clickThresholdGroups: ClickThresholdGroups?
    ): Map<AdSdk, ClickThresholdItem>? {
        val thresholdItems = filterThresholds(adFormat, clickThresholdGroups)
        // Turns an empty result into null, so getOverrideThresholds only needs its null-or-empty
        // check.
        return if (thresholdItems.isEmpty()) null else thresholdItems
    }

    fun filterThresholds(
        adFormat: AdFormat,
        clickThresholdGroups: ClickThresholdGroups?
    ): Map<AdSdk, ClickThresholdItem> {
        val thresholdItems = mutableMapOf<AdSdk, ClickThresholdItem>()

        // If enabled is null the groups still apply, because only an explicit false stops them.
        if (!this.isEnabled(adFormat) || clickThresholdGroups == null || clickThresholdGroups.enabled == false) {
            return thresholdItems
        }

        // Groups without networks apply to every supported network; groups with networks then override those entries.
        clickThresholdGroups.clicksGroups.takeIf { !it.isNullOrEmpty() }?.let { clicksGroups ->
            val supportedNetworks = getSupportedNetworks(adFormat)
            // Groups with no networks give each supported network the same item, and when there
            // are several such groups the last one wins. Any missing clicks or display time
            // defaults to 100.
            val catchAllGroups = clicksGroups.filter { it.networks.isNullOrEmpty() }
            catchAllGroups.forEach {
                supportedNetworks.forEach { adNetwork ->
                    thresholdItems[adNetwork] =
                        ClickThresholdItem(it.numberOfUserClicks ?: 100, it.minDisplayTime ?: 100)
                }
            }

            // Explicit groups run second, so they overwrite catch-all entries. For example, with a
            // catch-all group (3 clicks, no time) and a group for network "5" (7 clicks, 2000),
            // AdSdk.valueFrom(5) gets (7, 2000) and every other supported network gets (3, 100).
            val filteredGroups = clicksGroups.filter { !it.networks.isNullOrEmpty() }
            filteredGroups.forEach { group ->
                val nacNetworks =
                    group.networks?.map { AdSdk.valueFrom(it.toInt()) } ?: emptyList()
                nacNetworks.forEach {
                    thresholdItems[it] = ClickThresholdItem(
                        group.numberOfUserClicks ?: 100,
                        group.minDisplayTime ?: 100
                    )
                }
            }
        }

        return thresholdItems
    }

    override fun hasClickThreshold(adFormat: AdFormat, adNetwork: AdSdk): Boolean {
        return when (adFormat) {
            AdFormat.INTERSTITIAL -> {
                // A network with no entry, or with a null click count, falls back to 0, and only a
                // positive click count counts as a threshold.
                val clickThreshold = this.getInterstitialThresholds()?.get(adNetwork)?.numberOfUserClicks ?: 0
                clickThreshold > 0
            }
            AdFormat.REWARDED -> {
                val clickThreshold = this.getRewardedThresholds()?.get(adNetwork)?.numberOfUserClicks ?: 0
                clickThreshold > 0
            }
            else -> {
                false
            }
        }
    }

    override fun isReadyToLoad(adFormat: AdFormat): Boolean {
        // adFormat is ignored, and the result is true while no publisher config exists or
        // initialization is still pending.
        return SdkManager.publisherConfig == null || SdkManager.isInitializationPending()
    }

    override fun isEnabled(adFormat: AdFormat): Boolean {
        return when (adFormat) {
            AdFormat.INTERSTITIAL -> {
                // A missing flag or a null enabled value means disabled.
                this.featureFlag?.clickThresholdInterstitial?.enabled ?: false
            }
            AdFormat.REWARDED -> {
                this.featureFlag?.clickThresholdRewarded?.enabled ?: false
            }
            else -> {
                false
            }
        }
    }

    override fun isNetworkSupported(adFormat: AdFormat, adNetwork: AdSdk): Boolean {
        when (adFormat) {
            AdFormat.INTERSTITIAL -> {
                // A network counts as supported unless its id is listed as unsupported, and a
                // missing flag or list means it is supported. Other formats always report false.
                return !(this.featureFlag?.clickThresholdInterstitial?.unsupportedAdNetworks?.contains(
                    adNetwork.id
                ) ?: false)
            }
            AdFormat.REWARDED -> {
                return !(this.featureFlag?.clickThresholdRewarded?.unsupportedAdNetworks?.contains(
                    adNetwork.id
                ) ?: false)
            }
            else -> {
                return false
            }
        }
    }
}
