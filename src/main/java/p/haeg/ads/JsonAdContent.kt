/*
 * Turns a JSON ad view into parsed interstitial content: a creative id, plus either a JSON object
 * or a VAST string. The data type from the parse decides which of the two getData exposes. Parsing
 * happens in parseAdView, and clearData resets it so that the next call can parse again.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdDataType
import org.json.JSONObject
import java.lang.ref.WeakReference

class JsonAdContent(private val config: AdUnitConfig?) : AdDataFinder<Any>(), AdContentSource {

    private var jsonData: JSONObject? = null
    private var stringData: String? = null
    private var content: String = ""
    private var dataType: AdDataType = AdDataType.JSON

    override fun onAdDestroyed() {}
    override fun getDataType(): AdDataType = dataType
    override fun getPriority(): AdState = AdState.NORMAL
    override fun getContent(): String = content
    override fun getAdType(): AdType = AdType.INTERSTITIAL_AD_JSON
    /**
     * If the parse set a non-JSON type, the VAST string is returned and any JSON result is
     * ignored.
     */
    override fun getData(): Any? = if (dataType == AdDataType.JSON) jsonData else stringData

    /**
     * Nulling both fields re-enables parsing in parseAdView. The content and dataType values stay
     * as they are until the next successful parse.
     */
    override fun clearData() {
        jsonData = null
        stringData = null
    }

    fun isJsonData() = dataType == AdDataType.JSON

    override fun parseAdView(adView: WeakReference<Any>) {
        // This parses only while nothing is cached. It returns quietly when the referent is gone
        // or is not a JSONObject, when config is null, or when the config has no parser.
        if (jsonData == null && stringData == null) {
            val data = adView.get() as? JSONObject ?: return
            val config = config ?: return
            if (config.parser != null) {
                val parseAdContent = parseAdContent(data.toString(), config)
                content = parseAdContent.getCreativeId() ?: ""
                jsonData = parseAdContent.getJson()
                stringData = parseAdContent.getVast()
                dataType = parseAdContent.getAdDataType()
            }
        }
    }
}
