/*
 * Pulls data out of a banner view held by weak reference. It prefers a JSON object fetched through
 * a configured reflection path and otherwise falls back to a single string value. loadFromView
 * drives the flow and does nothing once JSON or a value is stored, until clear resets that state.
 * The banner config comes from the registry at construction and on reload, and each extraction
 * step does nothing while that config is null. The creative id is searched for only on the JSON
 * path.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

class AdMobBannerData(private val sdk: AdSdk) : AdViewTracker<Any>() {
    private var extractedValue: String? = null
    private var config: AdMobBannerController? = null
    private var jsonData: JSONObject? = null
    private val loadingFlag = AtomicBoolean(false)
    private var dataType: AdDataType = AdDataType.MRAID
    private var creativeId: String= ""

    init {
        loadConfig()
    }

    override fun loadFromView(adView: WeakReference<Any>) {
        // Any stored JSON or value makes later calls no-ops until clear runs, so a successful view
        // is read only once.
        if (adView.get()==null || jsonData != null || extractedValue != null) return
        // Prefer a JSON reflection of the banner; otherwise fall back to the MRAID extraction.
        val jsonObject = config?.getBannerDetails()?.let { details ->
            ServiceStarter.extractJson(
                RefId.ADMOB_BANNER_CID,
                adView.get(),
                details.getMe(),
                details.getKeys(),
                details.md
            )
        }

        if (jsonObject != null) {
            dataType = AdDataType.JSON;
            jsonData = jsonObject
            extractCreativeId(adView.get())
        }

        // dataType is still MRAID here only when the JSON reflection gave nothing, so this is the
        // fallback path.
        if (dataType == AdDataType.MRAID) {
            loadJsonValue(adView.get())
        }
    }

    override fun getData(): JSONObject? {
        return jsonData
    }

    override fun getValue(): String? {
        return extractedValue
    }

    fun loadConfig() {
        config = AdRegistry.getInstance().getConfig(AdSdk.ADMOB, AdFormat.BANNER) as AdMobBannerController?
    }

    override fun reload() {
        loadConfig()
    }

    override fun getCreativeId(): String {
        return creativeId
    }

    override fun getNativeType(): AdType {
        return AdType.NATIVE_BANNER_AD;
    }

    fun extractCreativeId(objectToSearchIn: Any?) {
        // A found id is kept, while an empty result leaves the field empty so the next call
        // searches again.
        if (creativeId.isNotEmpty()) return
        val parsed = config?.findAdString(objectToSearchIn, sdk, AdFormat.BANNER)?.let { c ->
            parseValue(c)
        }
        // A missing config, no string found, or no regex match all store an empty string rather
        // than null.
        creativeId = parsed ?: ""
    }

    /**
     * Takes the first regex match and returns the text after its first "=". For example, "k=abc"
     * gives "abc". A match with no "=", or with only trailing empty parts, throws on get(1), and so
     * does a config with no pattern.
     */
    fun parseValue(from: String): String? = config?.getStringDetails()?.let { details ->
        Regex(details.getReg()!!)
            .find(from)?.groupValues?.get(0)
            ?.split("=", limit = 0)
            ?.dropLastWhile { it.isEmpty() }
            ?.get(1)
    }

    fun loadJsonValue(data: Any?) {
        if (loadingFlag.get()) return
        loadingFlag.set(true)
        // Try the primary banner JSON reflection first, then the alternate one.
        config?.getJsonDetails()?.let { details ->
            if (data == null) return@let
            var tempJsonHolder = ServiceStarter.extractJson(
                RefId.ADMOB_BANNER_JSON,
                data,
                details.getMe(),
                details.getKeys(),
                details.getActualMd(sdk, AdFormat.BANNER)
            )

            if (tempJsonHolder == null) {
                tempJsonHolder = ServiceStarter.extractJson(
                    RefId.ADMOB_BANNER_JSON_2,
                    data,
                    details.getMe(),
                    details.getKeys(),
                    details.getActualMd(sdk, AdFormat.BANNER)
                )
            }

            // optString gives "" for a missing key, and takeIf turns that into null, so
            // loadFromView may try again on a later call.
            extractedValue = tempJsonHolder?.optString(details.getValue())?.takeIf { it.isNotEmpty() }
        }

        loadingFlag.set(false)

    }

    override fun clear() {
        extractedValue = null
        loadingFlag.set(false)
        jsonData = null;
        // Resetting to MRAID makes the next loadFromView try the JSON path first again.
        dataType = AdDataType.MRAID
        creativeId = ""
    }
}
