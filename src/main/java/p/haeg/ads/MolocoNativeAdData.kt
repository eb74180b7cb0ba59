/*
 * Describes a Moloco native ad to the listener base. The ad unit id, size, bid id and mediator
 * come from the mediator extra data, while the description and ad id come from the extractor.
 * Showing the ad notifies the extractor; release and onAdLoaded do nothing.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class MolocoNativeAdData(private val mediatorData: MediatorExtraData, private val extractor: AdAdapter<*>): DefaultAdListener() {
    override fun onAdShown() {
        extractor.onAdDisplayed()
    }

    override fun getAdType(): AdType = AdType.NATIVE_AD

    override fun getExtractor(): AdAdapter<*> = extractor

    override fun getAdUnitId(): String = mediatorData.adUnitId

    override fun getAdConfig(): AdSize = mediatorData.getAdSize(AdFormat.NATIVE)

    override fun getAdDescription(): String? = extractor.getAdDescription()

    /**
     * objectToSearch is ignored, and the id always comes from the extractor.
     */
    override fun extractAdId(objectToSearch: Any?): String = extractor.getAdId()

    override fun getBidId(): String? = mediatorData.bidId

    override fun release() {

    }

    override fun getAdSdk(): AdSdk = AdSdk.MOLOCO

    override fun getMediatorSdk(): AdSdk = mediatorData.mediatorSdk

    override fun onAdLoaded(adObject: Any?) {

    }
}
