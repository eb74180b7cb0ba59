/*
 * Builds the adapter for a banner response: a data object first parses the ad view, and the data
 * type it reports then picks the adapter.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class AdResponseFactory : AdapterFactory {
    override fun resolveAd(adNetworkParams: AdNetworkParams): AdNetworkAdapter {
        // isReady picks the JSON native parser in banner format, otherwise banner data. setAdView
        // registers it before loading.
        return adNetworkParams.run {
            (if (isReady())
                JsonNativeAdData(
                    mediatorExtraData.getSdk(), AdFormat.BANNER, JsonFormatConfig(JsonFormat.ADMOB_NATIVE_JSON)
                ) else AdMobBannerData(mediatorExtraData.getSdk())).apply {
                adNetworkParams.setAdView(this)
                loadFromAdView(WeakReference(adNetworkParams.adView))

            }.let {
                // JSON data gets AdMobBannerAdapter and any other type gets GenericAdResult.
                when (it.getDataType()) {
                    AdDataType.JSON -> AdMobBannerAdapter(adNetworkParams)
                    else -> GenericAdResult(adNetworkParams)
                }
            }

        }
    }
}
