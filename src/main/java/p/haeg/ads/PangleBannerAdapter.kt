/*
 * Adapts a Pangle ad for mediation, resolving its container view and feeding the loaded ad to an
 * AdViewTracker that supplies class name, format class, tracking and extracted state. Banner ads
 * arrive as a PAGBannerAd wrapper, so both getAdContainer and onAdLoaded unwrap it to its
 * bannerView, while other objects pass through unchanged. Unit id, placement id, network config
 * and mediator SDK come straight from MediatorExtraData.
 */
package p.haeg.ads

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import java.lang.ref.WeakReference

class PangleBannerAdapter(
    private val mediatorExtraData: MediatorExtraData,
    private val nativeFormat: AdType,
    private val adFormat: AdFormat,
    private val metaDataExtractor: AdViewTracker<Any>,
    configuredClassNameList: List<String>?,
    eventHandler: EventBus
) : AdMediatorBase(configuredClassNameList, eventHandler), AdHolder {

    override fun getNullResult(): Nothing? {
        return null
    }

    override fun getNullString(): Nothing? {
        return null
    }

    override fun getAdIdentifier(): Nothing? {
        return null
    }

    override fun getAdClassName(): Nothing? {
        return null
    }

    override fun extractAdClassName(objectToSearch: Any?): String {
        return this.metaDataExtractor.getObjectClassName()
    }

    override fun getAdSdk(): AdSdk {
        return AdSdk.PANGLE
    }

    override fun startTracking() {
        getExtractor().startTracking()
    }

    override fun getExtractedData(): AdState {
        return getExtractor().getExtractedData()
    }

    /**
     * Resolution order: the mediator's ad view itself if it is a ViewGroup; otherwise, only for
     * BANNER with a PAGBannerAd, its bannerView if that is a ViewGroup; null in every other case.
     */
    override fun getAdContainer(): ViewGroup? {
        if (this.mediatorExtraData.getAdView() is ViewGroup) {
            return this.mediatorExtraData.getAdView() as? ViewGroup
        }
        if (this.adFormat != AdFormat.BANNER || !isPangleBannerView(this.mediatorExtraData.getAdView())) {
            return null
        }

        // PAGBannerAd contains banner view
        val bannerView = (this.mediatorExtraData.getAdView() as PAGBannerAd).bannerView
        if (bannerView is ViewGroup) return bannerView

        return null

    }

    override fun getAdUnitId(): String {
        return mediatorExtraData.getAdUnitId()
    }

    override fun getNativeFormatClass(): AdType? {
        // Banner, interstitial and rewarded formats take the class from the tracker; every other
        // format returns the nativeFormat given at construction.
        return when (adFormat) {
            AdFormat.BANNER, AdFormat.INTERSTITIAL, AdFormat.REWARDED -> {
                getExtractor().getNativeFormatClass()
            }

            else -> {
                nativeFormat
            }
        }
    }

    /**
     * Synchronized on this instance, so concurrent load callbacks hand their ads to the tracker
     * one at a time.
     */
    @Synchronized
    override fun onAdLoaded(adObject: Any?) {
        val loadedAd = if (adFormat == AdFormat.BANNER && isPangleBannerView(adObject)) {
            (adObject as PAGBannerAd).bannerView
        } else {
            adObject
        }
        // The tracker receives a weak reference to the unwrapped banner view, or to the ad object
        // itself otherwise.
        this.metaDataExtractor.onAdLoaded(WeakReference(loadedAd))
    }

    override fun getPlacementId(): String? {
        return this.mediatorExtraData.getPlacementId()
    }

    override fun getAdNetworkConfig(): AdSize {
        return this.mediatorExtraData.getAdNetworkConfig(AdFormat.BANNER)
    }

    override fun getMediatorSdk(): AdSdk {
        return mediatorExtraData.getMediatorSdk()
    }

    override fun getExtractor(): AdViewTracker<Any> = metaDataExtractor

    override fun release() {
        super.release()
        metaDataExtractor.release()
    }

    private fun isPangleBannerView(adObject: Any?): Boolean {
        // The availability check comes first so that, through && short-circuiting, the is-test on
        // PAGBannerAd is skipped when that Pangle class cannot be found.
        if (ClassUtils.isClassAvailable("com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd")
            && adObject is PAGBannerAd) {
            return true
        }
        return false
    }
}
