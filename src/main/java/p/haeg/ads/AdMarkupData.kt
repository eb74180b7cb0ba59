/*
 * Pulls identifiers and a JSON payload out of an ad object's string form, so the getters can
 * report creative ID, ad ID, ad kind, data kind, markup format and a video or MRAID URL.
 * loadFromAdView is the only entry point. It takes one of two paths. A non-blank "adMarkup" string
 * is URL-decoded and parsed by parseDecodedMarkup. Otherwise an "adunit" string is inflated, and
 * the first ad's "ad_markup" object goes to parseAdMarkup, which splits into native, video or
 * vm_url handling. clear resets only vmUrl, jsonData and rawAdView, so once a creative ID has been
 * found, later loads skip parsing.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * Parsed results live in mutable fields, so every getter reports whatever the latest successful
 * parse left behind.
 */
class AdMarkupData(val adFormat: AdFormat) : AdDataFinder<Any>() {

    private var vmUrl: String? = null
    private var jsonData: JSONObject? = null
    private var adId: String? = null
    private var creativeId: String = ""
    private var adType: AdState = AdState.UNKNOWN
    private var dataType: AdDataType = AdDataType.UNKNOWN
    /**
     * Starts from the ad format; parseDecodedMarkup may switch interstitial and rewarded to their
     * _2 variants.
     */
    private var markupType: AdMarkupFormat = when (adFormat) {
        AdFormat.INTERSTITIAL -> AdMarkupFormat.INTERSTITIAL_AD_JSON
        AdFormat.REWARDED -> AdMarkupFormat.REWARDED_AD_JSON
        else -> AdMarkupFormat.NATIVE_AD
    }
    /**
     * Holds the ad object's toString, or the literal "null" when the weak reference has been
     * cleared.
     */
    var rawAdView: String? = null

    override fun loadFromAdView(adView: WeakReference<Any>) {
        // A cleared reference gives the text "null", which is not a JSON object, so the
        // constructor below throws and the catch leaves every field as it was.
        rawAdView = adView.get()?.toString() ?: "null"
        // Skips reparsing once a creative ID is known, but rawAdView above is still refreshed on
        // each call.
        if (creativeId.isNotBlank()) return
        try {
            val rawData = JSONObject(rawAdView!!)
            // A blank string becomes null here, so an empty "adMarkup" falls through to the
            // "adunit" path instead of being decoded.
            val decodedMarkup = rawData.optString("adMarkup", null)?.ifBlank { null }
            if (decodedMarkup != null) {
                parseDecodedMarkup(decodedMarkup)
            } else {
                val adunit = rawData.optString("adunit")
                val jsonAdunit = ClassUtils.inflate(adunit)
                if (!jsonAdunit.isNullOrBlank()) {
                    val ads = JSONObject(jsonAdunit).optJSONArray("ads")
                    // Only the first ad is read; a missing or empty "ads" array yields null and
                    // nothing is parsed.
                    val ad = ads?.takeIf { it.length() != 0 }?.optJSONObject(0)
                    val adMarkup = ad?.optJSONObject("ad_markup")
                    if (adMarkup != null) {
                        parseAdMarkup(adMarkup)
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * A missing creative_id leaves creativeId "", so the next loadFromAdView parses again.
     * Example: template_type "native" gives NORMAL/JSON; otherwise a video URL gives VIDEO/JSON;
     * otherwise NORMAL/MRAID with vmUrl.
     */
    private fun parseAdMarkup(adMarkup: JSONObject) {
        creativeId = adMarkup.optString("creative_id", "")
        adId = adMarkup.optString("id", "")

        when (adMarkup.optString("template_type", "") == "native") {
            true -> {
                adType = AdState.NORMAL
                dataType = AdDataType.JSON
                fillNativeData(adMarkup)
            }

            else -> {
                // If ORIGINAL_VIDEO_URL holds a non-string, the cast throws and the catch in
                // loadFromAdView ends parsing, leaving adType and dataType unchanged.
                val videoUrl =
                    adMarkup.optString("videoUrl").ifBlank { null }
                        ?: adMarkup.safeValue("ORIGINAL_VIDEO_URL") as String?
                if (!videoUrl.isNullOrBlank()) {
                    adType = AdState.VIDEO
                    fillVideoData(adMarkup, videoUrl)
                    dataType = AdDataType.JSON
                } else {
                    adType = AdState.NORMAL
                    dataType = AdDataType.MRAID
                    parseVmUrl(adMarkup)
                }
            }
        }
    }

    /**
     * Each output value uses the first non-blank source in a fallback chain. Image: APP_ICON url,
     * then MAIN_IMAGE url, then vm_url. Landing page: CTA_BUTTON_URL, then the first tpat
     * clickUrl, then the first "download.ctaClick".
     */
    private fun fillNativeData(adMarkup: JSONObject) {
        var appName = ""
        var description = ""
        var landingPage = ""
        var imageUrl: String? = ""
        val templateSettings = adMarkup.optJSONObject("template_settings")

        templateSettings?.let { settings ->
            settings.optJSONObject("normal_replacements")?.let { normal ->
                appName = normal.optString("APP_NAME", "")
                description = normal.optString("APP_DESCRIPTION", "")
                landingPage = normal.optString("CTA_BUTTON_URL", "")
            }
            settings.optJSONObject("cacheable_replacements")?.let { cacheable ->
                imageUrl = cacheable.optJSONObject("APP_ICON")?.optString("url", "") ?: ""
                if (imageUrl.isNullOrBlank()) {
                    imageUrl = cacheable.optJSONObject("MAIN_IMAGE")?.optString("url", "") ?: ""
                }
            }
        }


        if (imageUrl.isNullOrBlank()) imageUrl = adMarkup.optString("vm_url", "")
        // Example: no CTA_BUTTON_URL and tpat {"clickUrl":["u1"]} gives landingPage "u1", and
        // "download.ctaClick" is never read.
        if (landingPage.isBlank()) {
            adMarkup.optJSONObject("tpat")?.let { tpat ->
                tpat.optJSONArray("clickUrl")?.takeIf { it.length() > 0 }
                    ?.let { landingPage = it.optString(0, "") }
                if (landingPage.isBlank()) {
                    tpat.optJSONArray("download.ctaClick")?.takeIf { it.length() > 0 }
                        ?.let { landingPage = it.optString(0, "") }
                }
            }
        }

        jsonData = JSONObject().apply {
            put("landingPage", landingPage)
            put("description", description)
            put("title", appName)
            // image_link is left out when blank, while the other three keys are always written,
            // even as "".
            if (imageUrl?.isNotBlank() == true) put("image_link", imageUrl)
        }
    }

    private fun fillVideoData(adMarkup: JSONObject, videoUrl: String) {
        // Can stay null when neither key is a string; put with a null value adds no "landingPage"
        // key.
        val landingPage = (adMarkup.safeValue("landingPage") as String?)
            ?: (adMarkup.safeValue("CTA_BUTTON_URL") as String?)
        val iconUrl =
            adMarkup.optString("iconUrl").ifBlank { null } ?: adMarkup.optString("icon")


        // Copies each tracking entry as a string. A missing array still yields an empty "trackers"
        // array.
        val trackersArray = JSONArray().apply {
            adMarkup.optJSONArray("trackingUrls")?.let { array ->
                for (i in 0 until array.length()) {
                    put(array.optString(i))
                }
            }
        }
        val description = adMarkup.optString("description")

        jsonData = JSONObject().apply {
            put("landingPage", landingPage)
            put("videoUrl", videoUrl)
            put("iconUrl", iconUrl)
            put("description", description)
            put("trackers", trackersArray)
        }
    }


    /**
     * vm_url wins outright. Otherwise "adm", or "adMarkup" when "adm" is blank, is inflated or
     * decoded depending on isCompressed. When both are blank, vmUrl keeps its earlier value.
     */
    private fun parseVmUrl(adMarkup: JSONObject) {
        val vmUrlValue = adMarkup.optString("vm_url", "")
        if (vmUrlValue.isNotBlank()) {
            vmUrl = vmUrlValue
            return
        }
        val adm = adMarkup.optString("adm").ifBlank { null } ?: adMarkup.optString("adMarkup")
        if (adm.isNotBlank()) {
            val isCompress = adMarkup.optBoolean("isCompressed", false)
            vmUrl = if (isCompress) ClassUtils.inflate(adm) else ClassUtils.decode(adm)
        }
    }


    /**
     * dataType and markupType are set before parsing, so they stay changed even if decoding or
     * JSON parsing fails.
     */
    private fun parseDecodedMarkup(adMarkup: String) {
        try {
            dataType = AdDataType.JSON
            markupType = when (adFormat) {
                AdFormat.INTERSTITIAL -> AdMarkupFormat.INTERSTITIAL_AD_JSON_2
                AdFormat.REWARDED -> AdMarkupFormat.REWARDED_AD_JSON_2
                else -> markupType
            }
            val jsonBody = JSONObject(
                URLDecoder.decode(adMarkup, "utf-8")
            )
            // A numeric ID goes through the Int cast. A string ID makes that cast throw, so the
            // catch falls back to the String cast and logs. Example: {"creativeId":42} gives "42".
            creativeId =
                try {
                    (jsonBody.safeValue("creativeId") as Int?)?.toString()
                        ?.ifBlank { null }
                        ?: (jsonBody.safeValue("creativeId") as String?)
                        ?: ""
                } catch (e: Exception) {
                    ((jsonBody.safeValue("creativeId") as String?) ?: "").also {
                        Logger.logError(e)
                    }
                }
            // Stored before the video check, so a failure there still keeps the body while adType
            // keeps its old value.
            jsonData = jsonBody
            // Video when any string value ends in ".mp4", ignoring case. Example:
            // {"videoSource":{"hd":"a.MP4"}} gives VIDEO.
            val videoSource = jsonBody.safeValue("videoSource") as JSONObject?
            val isVideo = videoSource?.keys()?.asSequence()?.any {
                (videoSource.opt(it) as? String)?.endsWith(".mp4", ignoreCase = true) == true
            } ?: false
            adType = if (isVideo) AdState.VIDEO else AdState.NORMAL
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    override fun getAdType(): AdState {
        return adType
    }

    override fun getCreativeId(): String {
        return creativeId
    }

    override fun getDataType(): AdDataType {
        return dataType
    }

    /**
     * BANNER maps to NATIVE_AD only after a JSON result (native, video or decoded markup); MRAID
     * banners and unlisted formats give null.
     */
    override fun getMarkupType(): AdMarkupFormat? {
        return when (adFormat) {
            AdFormat.INTERSTITIAL -> markupType
            AdFormat.REWARDED -> markupType
            AdFormat.NATIVE -> AdMarkupFormat.NATIVE_AD
            AdFormat.BANNER -> if (dataType == AdDataType.JSON) AdMarkupFormat.NATIVE_AD else null
            else -> null
        }
    }

    override fun getAdId(): String? {
        return adId
    }

    override fun getVmUrl(): String? {
        return vmUrl
    }

    /**
     * creativeId, adId, adType, dataType and markupType survive this reset.
     */
    override fun clear() {
        vmUrl = null
        jsonData = null
        rawAdView = null
    }

    override fun getData(): JSONObject? {
        return jsonData
    }

    override fun release() {
    }

}
