/*
 * Adapts a Facebook ad to the AdHolder interface and holds the ad view only weakly. Placement,
 * render type, settings and creative id come from the optional extractor. Container, ad unit,
 * content, size and mediator SDK come from mediatorExtraData. destroyAd only resets the extractor.
 * clear drops the view reference, releases the mediator data and discards the extractor; after
 * that, the extractor-backed getters return null or the base render type.
 */
package p.haeg.ads

import android.app.Activity
import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class FacebookAdWrapper(
    adView: Any,
    private val mediatorExtraData: MediatorExtraData,
    private var extractor: AdDataFinder<*>?
) : BaseAdWrapper(), AdHolder {

    private val adViewRef: WeakReference<Any?> = WeakReference(adView)
    override fun getSdk(): AdSdk {
        return AdSdk.FACEBOOK
    }

    override fun destroyAd() {
        extractor?.reset()
    }

    override fun getRenderType(): AdState {
        return extractor?.getRenderType() ?: super.getRenderType()
    }

    override fun getContainer(): ViewGroup? {
        return mediatorExtraData.getView() as? ViewGroup
    }

    override fun getAdUnitId(): String {
        return mediatorExtraData.getAdUnitId()
    }

    override fun getPlacement(): String? {

        return extractor?.getValue()
    }

    override fun getAdContent(): String? {
        return mediatorExtraData.getAdContent()
    }

    override fun getAdFormat(): AdSize {
        // The size is always requested for the banner format, whatever kind of ad is wrapped.
        return mediatorExtraData.getAdSize(AdFormat.BANNER)
    }

    override fun getDataSdk(): AdSdk {
        return mediatorExtraData.getMediatorSdk()
    }

    override fun getExtractor(): AdDataFinder<*>? {
        return extractor
    }

    override fun getFallbackData(): Nothing? {
        return null
    }

    override fun getFallbackInfo(): Nothing? {
        return null
    }

    override fun resolveAdString(objectToSearch: Any?): String {
        var adString =
            mediatorExtraData.getAdString(getDataSdk(), getSdk())
        // Falls back to the extractor's result when the mediator has no string, and to an empty
        // string when there is no extractor, so the result is never null.
        if (adString.isNullOrBlank()) {
            adString = extractor?.getResult() ?: ""
        }
        return adString
    }

    override fun clear() {
        adViewRef.clear()
        mediatorExtraData.release()
        extractor = null
    }

    override fun onActivityCreated(activity: Activity) {
        return
    }

    override fun onAdLoaded(data: Any?) {
        return
    }

    override fun onShow() {
        return
    }

    override fun getSettings(): AdType? {
        return extractor?.getAdType()
    }

    override fun getCreativeId(): String? {
        // A creative id exists only when the extractor is a FacebookBannerAdData; any other
        // extractor yields null.
        return (extractor as? FacebookBannerAdData)?.getRequestId()
    }

}
