/*
 * Reads a creative id from an ad view by pulling JSON through a configured reflection path and
 * taking info.metadata.raw_ad_creative_id. Only loadFromView changes state, because reload and
 * clear leave the stored id untouched.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class CreativeIdLoader(
    private val adFormat: AdFormat,
    private val config: AdNetworkConfig,
    private val cidReflectionId: RefId
) : AdViewTracker<Any>() {

    private var rawCreativeId: String? = null

    override fun loadFromView(adView: WeakReference<Any>) {
        // The reflection details are resolved for AdSdk.ADCOLONY with the constructor's format,
        // whichever format the loader serves.
        config.cidDetails.let { details ->
            ServiceStarter.extractJson(cidReflectionId, adView.get(), details.getMe(), details.getKeys(), details.getActualMd(AdSdk.ADCOLONY, adFormat))?.let { cidJson ->
                cidJson.optJSONObject("info")?.optJSONObject("metadata")?.let { metadata ->
                    rawCreativeId = metadata.optString("raw_ad_creative_id")
                }
            }
        }
    }

    override fun getCreativeId(): String {
        // This returns an empty string before any load or when the JSON lacks info.metadata, and
        // optString also gives "" when only the key is missing.
        return rawCreativeId ?: ""
    }

    override fun reload() {

    }

    override fun getData(): Nothing? {
        return null
    }

    override fun getNativeType(): Nothing? {
        return null
    }

    override fun getType(): AdState {
        return AdState.UNKNOWN
    }

    override fun clear() {

    }

}
