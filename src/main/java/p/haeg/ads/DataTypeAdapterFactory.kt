/*
 * Chooses a Facebook extractor according to readiness and stores it as the loaded adapter, holding
 * only a weak reference to the ad view. It then picks the adapter class from the extractor's data
 * type.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class DataTypeAdapterFactory : AdapterFactory {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter {
        // A ready ad gets a native extractor with the Facebook native JSON ref id; an ad that is
        // not ready gets banner ad data.
        val extractor: AdAdapter<*> = if (adNetworkParams.isReady) {
            FacebookNativeExtractor(adNetworkParams.mediatorExtraData.mediatorSdk, AdFormat.BANNER, RefId.FACEBOOK_NATIVE_JSON)
        } else {
            FacebookBannerAdData(adNetworkParams.mediatorExtraData.mediatorSdk)
        }
        adNetworkParams.loadedAdapter = extractor
        extractor.setAdReference(WeakReference(adNetworkParams.adView))

        // Only the JSON data type yields JsonAdAdapter; every other type yields DataAdAdapter.
        return when (extractor.getAdDataType()) {
            AdDataType.JSON -> JsonAdAdapter(adNetworkParams)
            else -> DataAdAdapter(adNetworkParams)
        }
    }
}
