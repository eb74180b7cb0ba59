/*
 * Presents an in-app bidding object to the mediator base under AdSdk.AMAZON. Ad unit ID,
 * placement, SDK type and banner size come from mediatorExtraData. Bid ID and crid come from a
 * fresh AmazonBidCache lookup keyed by the bidding object and that extra data. Load hooks are
 * empty, and the fullscreen, native and secondary-bid getters return null, so only the identifying
 * getters carry data.
 */
package p.haeg.ads

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding

class AmazonBidderAdapter(
    private val inAppBidding: InAppBidding,
    private val amazonConfig: AmazonConfig,
    private val mediatorExtraData: MediatorExtraData?,
    eventBus: EventBus?
) : AdMediatorBase(null, eventBus) {

    override fun destroy() {
        (inAppBidding as? ViewGroup)?.setOnHierarchyChangeListener(null)
        super.destroy()
        mediatorExtraData?.release()
    }


    override fun onAdLoaded(data: Any?) {
    }

    override fun getContainer(): ViewGroup? {
        return mediatorExtraData?.getView() as? ViewGroup
    }

    override fun getAdSdk(): AdSdk {
        return AdSdk.AMAZON
    }

    override fun getAdUnitId(): String {
        return mediatorExtraData?.getAdUnitId() ?: ""
    }

    override fun getBidId(): String {
        // Looks up the cache on every call; no stored response gives "".
        return AmazonBidCache.instance.getResponse(inAppBidding, mediatorExtraData)?.bidId ?: ""
    }

    override fun getCrid(objectToSearch: Any?) : String {
        return AmazonBidCache.instance.getResponse(inAppBidding, mediatorExtraData)?.crid ?: ""
    }

    override fun onLoad() {

    }

    override fun getAdTypeHtml(): AdState {
        return AdState.HTML
    }

    override fun getFullScreenView(): Nothing? {
        return null
    }

    override fun getNativeView(): Nothing? {
        return null
    }


    override fun getMediatorPlacement(): String? {
        return mediatorExtraData?.getPlacement()
    }

    override fun getSecondaryBid(): Nothing? {
        return null
    }

    override fun hasNoBid(params: AdRequestParams?): Boolean {
        // Counts as no bid when params are null or the placement ID is null or blank.
        return params?.getPlacementId()?.isBlank() ?: true
    }

    override fun getSdkType(): AdSdk {
        return mediatorExtraData?.getSdk() ?: AdSdk.NONE
    }

    override fun getBannerFormat(): AdSize {
        // Falls back to a default banner AdSize when no extra data is present.
        return mediatorExtraData?.getSize(AdFormat.BANNER) ?: AdSize(AdFormat.BANNER)
    }

}
