package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.CoroutineScope

/** Waits for the ad's impression (its display) and is done with it. */
class ImpressionFeature(private val scope: CoroutineScope, private val adFormat: AdFormat?) : AdFeature() {

    var impressionTime: Long = -1L
        private set

    override fun fillEventsData() {
        eventsData.add(EventBusListener(EventType.ON_AD_DISPLAYED, ::onAdDisplayed))
    }

    private fun onAdDisplayed(ad: Any?) = performAction(ad)

    override fun <T> prepareAction(data: Any?, onResult: ((T) -> Unit)?) {
        impressionTime = System.currentTimeMillis()
        stop()
    }

    override fun releaseResources() = finish()
}
