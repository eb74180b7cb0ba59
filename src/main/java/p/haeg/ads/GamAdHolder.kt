/*
 * Wraps a loaded ad object for the GFP SDK path and answers AdHolder queries by delegating to an
 * AdViewTracker (ad class, identifiers, tracking, extracted state) and to MediatorExtraData (ad
 * view, unit and placement ids, network config, mediator SDK). The ad object is held only through
 * a WeakReference set at construction, and onAdLoaded passes that stored reference to the tracker
 * instead of its own argument.
 */
package p.haeg.ads

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

internal class GamAdHolder(
    adObject: Any,
    private val configuredGamClassNameList: List<String>?,
    private val format: AdFormat,
    private val mediatorParameters: MediatorExtraData,
    private val extractor: AdViewTracker<Any> ,
    eventHandler: EventBus
) : AdMediatorBase (configuredGamClassNameList, eventHandler), AdHolder {

    init {
        // Holding the ad weakly means this holder does not keep the ad object reachable on its
        // own.
        setAdReference(WeakReference(adObject))
    }

    /**
     * [AdHolder] methods override.
     */

    override fun getNullString(): Nothing? = null

    override fun getNullResult(): Nothing? = null

    override fun release() {
        super.release()
        extractor.release()
        mediatorParameters.release()
    }

    override fun getAdSdk(): AdSdk = AdSdk.GFP

    override fun startTracking() = extractor.startTracking()

    override fun getExtractedData(): AdState = extractor.getExtractedData()

    /**
     * Returns null when the mediator's ad view is not a ViewGroup, including when it is null.
     */
    override fun getAdContainer(): ViewGroup? = mediatorParameters.getAdView() as? ViewGroup

    override fun getAdUnitId(): String = mediatorParameters.getAdUnitId()

    override fun getAdClassName(): String? = extractor.getAdClassName()

    override fun getExtractor(): AdViewListener<*> = extractor

    override fun getNativeFormatClass(): AdType? = extractor.getNativeFormatClass()

    override fun getAdIdentifier(): String? = extractor.getAdIdentifier()

    override fun isAdReady(): Boolean = true

    override fun getPlacementId(): String? = mediatorParameters.getPlacementId()

    override fun getAdNetworkConfig(): AdSize = mediatorParameters.getAdNetworkConfig(format)

    override fun getMediatorSdk(): AdSdk = mediatorParameters.getMediatorSdk()

    /**
     * [AdMediatorBase] methods override.
     */
    override fun onAdLoaded(adObject: Any?) {
        // Ignores the argument and uses the reference stored in init; when getAdReference returns
        // null the tracker is not notified at all.
        getAdReference()?.let { extractor.onAdLoaded(it) }
    }
    override fun extractAdClassName(objectToSearch: Any?): String =
        extractor.getObjectClassName()

}
