/*
 * Pulls two values out of a mediated ad. searchForValue fills a value, preferring the raw tag of
 * scarRedirectData and otherwise extracting JSON through the loaded ad-format config. lookForData
 * finds an ad string through the config, takes the part after '=' in the first regex match, and
 * caches it. The config is loaded in init and again on reset. release clears the tag and the value
 * but keeps the cached result.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import java.util.regex.Matcher
import java.util.regex.Pattern

class MediatorAdExtractor(mediatorSdk: AdSdk, adFormat: AdFormat, val objectRefId:AdMarkupFormat, var scarRedirectData: ScarBiddingRedirectData?) : AdDataFinder<Any?>(
) {

    private var adConfig: AdFormatConfig? = null
    private var extractedValue: String? = null
    private var result = ""
    val sdk = mediatorSdk
    val adFormat = adFormat

    init {
        initConfig()
    }

    override fun searchForValue(adView: WeakReference<Any?>) {
        // Runs only while no value is held, so a found value is kept until release.
        if (this.extractedValue.isNullOrBlank()) {
            if (scarRedirectData != null && !scarRedirectData!!.rawTag.isNullOrBlank()) {
                this.extractedValue = scarRedirectData!!.rawTag
            } else {
                val refJsonConfigAdNetworksDetails = adConfig?.getJsonDetails()
                if (refJsonConfigAdNetworksDetails != null) {
                    val obj = ServiceStarter.extractJson(this.objectRefId, adView.get(), refJsonConfigAdNetworksDetails.getMe(), refJsonConfigAdNetworksDetails.getKeys(), refJsonConfigAdNetworksDetails.getActualMd(this.sdk, this.adFormat))
                    // optString gives an empty string for a missing key, and takeIf turns that
                    // into null so a later call retries.
                    this.extractedValue = if (obj == null) null else obj.optString(refJsonConfigAdNetworksDetails.getValue()).takeIf { it.isNotEmpty() }
                }
            }
        }
    }

    fun matchAndParse(from: String): String? {
        val pattern = adConfig?.getStringDetails()?.getReg() ?: return null
        var reg =pattern
        val compile: Pattern = Pattern.compile(reg)
        val matcher: Matcher = compile.matcher(from)
        if (!matcher.find()) {
            return null
        }
        val extractedNode: String = matcher.group() ?: return null
        // trailing empty parts are dropped, as with Java's String.split
        val chars: List<String> = extractedNode.split("=").dropLastWhile { it.isEmpty() }
        // For a match such as id=abc the parts are [id, abc] and abc is returned; with a=b=c only
        // b is returned.
        return chars.toTypedArray()[1]
    }

    override fun getData(): Nothing? {
        return null
    }

    override fun getDataType() = AdDataType.MRAID

    override fun getRenderType(): AdState {
        return AdState.HTML
    }

    override fun getResult(): String = result

    override fun getValue() = extractedValue

    override fun release() {
        scarRedirectData?.clearRawTag()
        scarRedirectData = null
        extractedValue = null
    }

    private fun initConfig()
    {
        // The config is always looked up under AdSdk.ADMOB for this ad format, not under the sdk
        // passed in.
        adConfig = AdRegistry.getInstance().getConfig(AdSdk.ADMOB, adFormat) as AdFormatConfig?
    }
    override fun lookForData(objectToSearchIn: Any?): String {

        // The first non-blank result is cached and returned on later calls without searching
        // again; a missing ad string leaves result empty, so the next call retries.
        return if (result.isNullOrBlank()) {
            val adString = adConfig?.findAdString(objectToSearchIn, sdk, adFormat)
            if (adString != null) {
                result = matchAndParse(adString) ?: ""
            }
            result
        } else {
            result
        }
    }

    override fun reset() {
        initConfig()
    }
}
