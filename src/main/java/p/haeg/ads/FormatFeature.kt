package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The time limit of a full-screen ad: from its display, the network's limit of the format counts
 * down and then the ad is reported as past its limit; its close or block stops the count.
 */
abstract class FormatFeature(
    protected var eventBus: EventBus?,
    private val scope: CoroutineScope,
    protected val adContent: String,
    protected val adSdk: AdSdk,
    protected val featureNames: List<String>,
    protected var adView: Any?,
    private val adFormat: AdFormat,
) : AdFeature() {

    private var limitJob: Job? = null

    private fun limitSeconds(): Int? = when (adFormat) {
        AdFormat.INTERSTITIAL -> SdkManager.stateTracker.interstitialLimits()?.get(adSdk)
        AdFormat.REWARDED -> SdkManager.stateTracker.rewardedLimits()?.get(adSdk)
        else -> null
    }

    override fun fillEventsData() {
        eventsData.add(EventBusListener(EventType.ON_AD_DISPLAYED, ::onAdDisplayed))
        eventsData.add(EventBusListener(EventType.ON_AD_CLOSED, ::onAdEnded))
        eventsData.add(EventBusListener(EventType.ON_AD_BLOCKED, ::onAdEnded))
    }

    private fun onAdDisplayed(ad: Any?) {
        performAction(ad)
    }

    private fun onAdEnded(data: Any?) = stop()

    override fun <T> prepareAction(data: Any?, onResult: ((T) -> Unit)?) {
        val seconds = limitSeconds() ?: return
        limitJob?.cancel()
        limitJob = scope.launch {
            delay(seconds * 1000L)
            eventBus?.post(EventType.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION, adView)
        }
    }

    fun stopFormat() = stop()

    override fun releaseResources() {
        limitJob?.cancel()
        limitJob = null
        eventBus = null
        adView = null
        finish()
    }
}
