package com.mibefen.sdk.engine.features.clickthreshold

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.CoroutineScope
import p.haeg.ads.AdFeature
import p.haeg.ads.EventBus
import p.haeg.ads.EventBusListener
import p.haeg.ads.EventType
import p.haeg.ads.OnDoneCallback
import p.haeg.ads.SdkManager

/**
 * Counts the clicks on a full-screen ad from its display: the network's click threshold reached
 * within its display time reports the ad as past its click threshold.
 */
internal class ClickThresholdAdFlow(
    private var eventBus: EventBus?,
    private val scope: CoroutineScope,
    private val adContent: String,
    private val adSdk: AdSdk,
    private val adFormat: AdFormat,
    private val featureNames: List<String>,
    private var adView: Any?,
) : AdFeature() {

    private var clicks = 0
    private var displayTime = -1L

    private fun threshold(): ClickThresholdData.ClickThresholdItem? = when (adFormat) {
        AdFormat.INTERSTITIAL -> SdkManager.clickThresholdLazy.getInterstitialThresholds()?.get(adSdk)
        AdFormat.REWARDED -> SdkManager.clickThresholdLazy.getRewardedThresholds()?.get(adSdk)
        else -> null
    }

    override fun create(onDoneCallback: OnDoneCallback): AdFeature? {
        if (!SdkManager.clickThresholdLazy.hasClickThreshold(adFormat, adSdk)) return null
        return super.create(onDoneCallback)
    }

    override fun fillEventsData() {
        eventsData.add(EventBusListener(EventType.ON_AD_DISPLAYED, ::onAdDisplayed))
        eventsData.add(EventBusListener(EventType.ON_AD_CLICKED, ::onAdClicked))
        eventsData.add(EventBusListener(EventType.ON_AD_CLOSED, ::onAdEnded))
        eventsData.add(EventBusListener(EventType.ON_AD_BLOCKED, ::onAdEnded))
    }

    private fun onAdDisplayed(ad: Any?) {
        displayTime = System.currentTimeMillis()
    }

    @Synchronized
    private fun onAdClicked(ad: Any?) {
        clicks += 1
        performAction(ad)
    }

    private fun onAdEnded(data: Any?) = stop()

    override fun <T> prepareAction(data: Any?, onResult: ((T) -> Unit)?) {
        val item = threshold() ?: return
        val withinDisplayTime = displayTime < 0 || System.currentTimeMillis() - displayTime <= item.minDisplayTime
        if (clicks >= item.numberOfUserClicks && withinDisplayTime) {
            eventBus?.post(EventType.ON_FULLSCREEN_AD_EXCEEDED_CLICK_THRESHOLD, adView)
        }
    }

    override fun releaseResources() {
        eventBus = null
        adView = null
        finish()
    }
}
