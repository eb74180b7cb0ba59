/*
 * Wraps a winning bid from the custom ad network registered under VIBER_EXCHANGE. The bid is
 * looked up once, at construction, for the ad unit as a banner. createAdapter builds an adapter
 * only when a bid exists and its content type is known. resolveAdObject returns the bid's WebView,
 * and release drops the bid.
 */
package p.haeg.ads

import android.webkit.WebView
import com.mibefen.sdk.adapter.AdQualityAdNetworkProperties
import com.mibefen.sdk.adapter.AdQualityAdNetworkProtocol
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

class AdQualityNetworkAdapter(private val adNetworkParams: AdNetworkParams) :
    AdNetworkAdapterBase() {

    private var adQualityProperties: AdQualityAdNetworkProperties? = null

    init {
        // Passes Unit when mediatedObject is null, so the bid lookup never receives null.
        val data = adNetworkParams.mediatorExtraData.mediatedObject ?: Unit
        // When no network is registered, protocol is null and the properties stay null.
        val protocol = (SdkManager.instance.customAdNetworks[AdSdk.VIBER_EXCHANGE] as AdQualityAdNetworkProtocol?)
        adQualityProperties = protocol?.getWinningBid(
            adNetworkParams.mediatorExtraData.adUnitId,
            AdFormat.BANNER,
            data)
    }

    override fun createAdapter(): AdNetworkAdapter? {
        return if (adQualityProperties != null) {
            // A bid of UNKNOWN content type yields no adapter.
            if (adQualityProperties!!.getContentType() == AdDataType.UNKNOWN) {
                null
            } else {
                (AdQualityAdapterCreator(adQualityProperties!!).createAdapter(adNetworkParams))
            }
        } else null
    }

    override fun createAdNetworkParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createCallback(): Void? {
        return null
    }

    override fun resolveAdObject(): WebView? {
        return adQualityProperties?.webViewRef
    }

    override fun release() {
        super.release()
        // After release, createAdapter and resolveAdObject both return null.
        adQualityProperties = null
    }

}
