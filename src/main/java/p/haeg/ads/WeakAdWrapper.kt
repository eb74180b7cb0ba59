/*
 * Wraps an ad object behind a weak reference and answers mediator queries by delegating to the
 * tracker (extractor) and to mediatorExtraData. Creative, content and listener data come from the
 * tracker. Unit id, placement, size, container view and mediation SDK come from mediatorExtraData.
 * release tears down the base class, the tracker and the extra data in that order.
 */
package p.haeg.ads

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

internal class WeakAdWrapper(
    adObject: Any,
    private val classNameList: List<String>?,
    private val adFormat: AdFormat,
    private val mediatorExtraData: MediatorExtraData,
    private val extractor: AdViewTracker<Any>,
    eventBus: EventBus,
) : AdMediatorBase(classNameList, eventBus), AdHolder {

    init {
        // A weak reference lets the ad object be collected while this wrapper still exists, so
        // later lookups may find nothing.
        setAdReference(WeakReference<Any>(adObject))
    }

    override fun getAdUnitId(): String = mediatorExtraData.adUnitId()
    override fun creativeId(): String? = extractor.creativeId()

    override fun adListener(): AdViewListener<*> = extractor

    override fun adContainer(): ViewGroup? = mediatorExtraData.adView() as? ViewGroup

    override fun creativeInfo(): AdCreativeInfo? = extractor.creativeInfo()

    override fun placementName(): String? = mediatorExtraData.placementName()


    override fun adSize(): AdSize = mediatorExtraData.adSize(adFormat)

    override fun adData(): ExtractionResult = extractor.adData()

    override fun findAdContent(objectToSearch: Any?): String = extractor.content()

    /**
     * The reported SDK is fixed to BID_MACHINE, whatever ad object is wrapped.
     */
    override fun adSdk(): AdSdk = AdSdk.BID_MACHINE

    override fun adCreativeId(): String? = extractor.creativeId()

    override fun extraView(): Nothing? = null

    override fun mediationSdk(): AdSdk = mediatorExtraData.mediationSdk()

    override fun extraInfo(): Nothing? = null

    override fun startTracking() = extractor.startTracking()

    /**
     * The passed ad is ignored. The tracker is attached to the stored weak reference, and nothing
     * happens if that object was already collected.
     */
    override fun onAdLoaded(ad: Any?) {
        adReference()?.let { extractor.attach(it) }
    }

    override fun release() {
        super.release()
        extractor.release()
        mediatorExtraData.release()
    }
}
