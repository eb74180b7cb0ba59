package com.mibefen.sdk.engine.features.abnormalads

import com.mibefen.sdk.engine.adformat.AdFormat
import p.haeg.ads.AdFeature
import p.haeg.ads.AppConfigHolder
import p.haeg.ads.EventBusListener
import p.haeg.ads.EventType
import p.haeg.ads.OnDoneCallback

/**
 * Watches for abnormal ads (an ad blocked while on display) when the config turns the feature on;
 * the feature ends with the ad.
 */
internal class AbNormalAdFlow(private val adFormat: AdFormat?) : AdFeature() {

    var blockedOnDisplay = false
        private set

    override fun create(onDoneCallback: OnDoneCallback): AdFeature? {
        if (AppConfigHolder.getFeaturesConfig().getOverridesJson().optJSONObject("abnormal_ads")?.optBoolean("enabled") != true) {
            return null
        }
        return super.create(onDoneCallback)
    }

    override fun fillEventsData() {
        eventsData.add(EventBusListener(EventType.ON_AD_BLOCKING_ON_DISPLAY, ::onBlockedOnDisplay))
        eventsData.add(EventBusListener(EventType.ON_AD_CLOSED, ::onAdClosed))
    }

    private fun onBlockedOnDisplay(data: Any?) = performAction(data)

    private fun onAdClosed(data: Any?) = stop()

    override fun <T> prepareAction(data: Any?, onResult: ((T) -> Unit)?) {
        blockedOnDisplay = true
    }

    override fun releaseResources() = finish()
}
