/*
 * Binds a Prebid rewarded ad while its data type is still unknown, looking up the stored response
 * id under a key chosen by the mediator.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference

internal class PrebidRewardedAdapter(adNetworkParams: AdNetworkParams) :
    PrebidAdapterBase(adNetworkParams) {

    override fun bindAdView(adView: WeakReference<Any?>) {
        try {
            if (this.dataType == AdDataType.UNKNOWN) {
                adView.get()?.let { ad ->
                    when (adNetworkParams.mediatorExtraData.adSdk) {
                        // MAX mediation stores the id under its own key, read through
                        // findMaxExtra.
                        AdSdk.MAX -> findMaxExtra(ad, "PrebidMaxMediationAdapterExtraResponseId")
                        else -> findExtra(ad, "PrebidRewardedAdapterExtraId")
                    }
                }?.let {
                    // Nothing is bound when the view is gone or no extra is found, and any
                    // exception is swallowed.
                    bindResponse(adView, it)
                }
            }
        } catch (e: Exception) {
            // extraction failures are ignored
        }
    }

}
