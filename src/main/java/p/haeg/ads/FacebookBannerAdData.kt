/*
 * Holds the extracted data of a Facebook banner ad. The banner mediation config is looked up from
 * the registry on creation and again on reset. Each ad view update runs the extractor with that
 * config and fills a JSON object, which the getters then read.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import org.json.JSONObject

class FacebookBannerAdData(
    val adSdk: AdSdk
) : AdDataFinder<Any>() {

    var mediationBase: BannerConfig? = null
    var dataJson: JSONObject? = null

    /**
     * The config is loaded here so that the first updateAdView already has one to use.
     */
    init {
        loadMediation()
    }

    override fun updateAdView(adView: WeakReference<Any>) {
        // With no banner config loaded, the update is skipped and the previous JSON is kept.
        mediationBase?.let {
            dataJson = ServiceStarter.extract(
                formatMarkupId = AdMarkupFormat.FACEBOOK_BANNER_JSON,
                adViewOrManager = adView.get(),
                me = it.dataConfig.getMe(),
                keys = it.dataConfig.getKeys(),
                md = it.dataConfig.getActualMd(adSdk, AdFormat.BANNER)
            )
        }
    }

    override fun reset() {
        loadMediation()
    }

    override fun getAdDataType() = AdDataType.MRAID

    override fun getAdFormatType() = AdState.HTML

    override fun getContentType(): String {
        // Returns an empty string when nothing has been extracted yet.
        return dataJson?.optString("ct") ?: ""
    }

    override fun getRequestId(): String? {
        return dataJson?.optString("request_id")
    }

    override fun getMarkup() = dataJson?.optString("markup")

    override fun clearData() {
        dataJson = null
    }

    override fun getData() = dataJson

    fun loadMediation() {
        mediationBase = AdSdkRegistry.getInstance().getConfig(AdSdk.FACEBOOK, AdFormat.BANNER) as BannerConfig?
    }
}
