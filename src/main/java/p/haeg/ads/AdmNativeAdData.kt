package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdDataType
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 *  Native ad detection via json. The SDK looks for json within ad data of an ad.
 */
internal class AdmNativeAdData : AdDataFinder<Any?>() {

    private var admString: String? = null

    private var jsonData: JSONObject? = null

    private var adType = AdState.UNKNOWN

    private var creativeId: String = ""

    override val adDataType: AdDataType get() = AdDataType.JSON

    override fun onReset() {
    }

    /**
     * creativeId and adType are not reset here.
     */
    override fun clearData() {
        admString = null
        jsonData = null
    }

    override fun getAdState(): AdState = adType

    override fun getAdType(): AdType = AdType.NATIVE_AD

    override fun getCreativeId(): String = creativeId

    override val data: JSONObject? get() = jsonData

    override fun loadAdData(adView: WeakReference<Any>) {

        // Only String input is parsed; any other type is ignored.
        if (adView.get() == null) return

        (adView.get() as? String)?.run {
            SafeRunner.runSafely {
                when {
                    // Input starting with "{" is parsed directly; anything else goes through
                    // toJsonString first.
                    startsWith("{") -> jsonData = JSONObject(this)
                    else -> ClassChecker.toJsonString(this)
                        ?.let { jsonData = JSONObject(it) }
                }
                creativeId = jsonData?.let { SafeRunner.getValue(it, "crid") as String? } ?: ""
                // The nested adm string is parsed, removed from adm and stored under ah_meta_data;
                // a null value leaves no ah_meta_data key.
                val adm = SafeRunner.getJsonObject(jsonData, "adm")
                val admValue = adm?.optString("adm")?.let { JSONObject(it) }
                adm?.remove("adm") //remove adm string
                jsonData?.put("ah_meta_data", admValue)
                parseVideoTag(admValue)
            }
        }
    }
    
    /**
     * Marks the ad as video when admData holds a non-blank video tag.
     * @param admData JSONObject to parse for video tag.
     */
    internal fun parseVideoTag(admData: JSONObject?) {
        // adType only moves to VIDEO, never back.
        admData?.run {
            val video = SafeRunner.getValue(this, "video") as JSONObject?
            if (video != null && !video.optString("vasttag").isBlank()) {
                adType = AdState.VIDEO
            }
        }
    }
}
