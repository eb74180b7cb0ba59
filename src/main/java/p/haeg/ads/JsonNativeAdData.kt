/*
 * Pulls a native ad's JSON out of the ad object by reflection and derives the video flag, image
 * HTML and creative id from it. The GAM native settings in the registry drive every step: they
 * supply the extraction keys, the regex for the creative id and the string source it runs on. The
 * ad JSON is extracted once and kept until clearData. clearData also drops those settings, so
 * onReset must reload them before the next loadAdData can extract anything.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import org.json.JSONObject

internal class JsonNativeAdData(
    private val mediationSdk: AdSdk,
    private val adFormat: AdFormat,
    private val reflectionIds: AdmobGamNativeAdReflectionIds
) : AdDataFinder<Any?>() {

    override val adDataType: AdDataType get() = AdDataType.JSON

    private var nativeConfig: NativeAdSettings? = null

    init {
        loadReflectionIds()
    }

    private var adData: JSONObject? = null

    private var extractedValue: String? = null

    private var imageHtml: String? = null

    fun loadReflectionIds() {
        nativeConfig = AdRegistry.getInstance().getAd(AdSdk.GAM, AdFormat.NATIVE) as NativeAdSettings?
    }

    override fun onReset() {
        loadReflectionIds()
    }

    private var adType = AdState.UNKNOWN

    override fun loadAdData(adView: WeakReference<Any>) {

        // Skips any later load while earlier JSON is still held.
        if (adData != null) {
            return
        }

        val actualMd = nativeConfig?.jsonDetails?.getActualMd(mediationSdk, adFormat)
        // Without registry settings adData stays null, so the parsers below leave their defaults.
        nativeConfig?.let { config ->
            adData = ServiceStarter.extractJson(
                reflectionId = reflectionIds.getJsonReflectionId(),
                adObject = adView.get(),
                me = config.jsonDetails.me,
                keys = config.jsonDetails.keys,
                md = actualMd,
            )
        }

        parseVideoInfo()

        parseImageHtml()

        extractValue(adView.get())
    }

    override val data: JSONObject? get() = adData

    override val html: String? get() = imageHtml

    override fun getAdHtml(adView: Any?): String? = imageHtml

    /**
     * Sets VIDEO only when the "video" object has a "vast_xml" key, otherwise NORMAL; a null
     * adData leaves the state as it was.
     */
    internal fun parseVideoInfo() = SafeRunner.runSafely {
        adData?.let {
            val videoJson = it.optJSONObject("video")
            if (it.has("video") && videoJson != null && videoJson.has("vast_xml"))
                adType = AdState.VIDEO
            else
                adType = AdState.NORMAL
            it
        }
    }

    /**
     * Prefers a non-blank "image.html". Otherwise it scans "images" in order and stops at the
     * first entry with non-blank html. If every entry is blank, the last blank value found stays
     * stored.
     */
    internal fun parseImageHtml() = SafeRunner.runSafely {
        val imageJson = adData?.optJSONObject("image")
        if (imageJson != null) {
            if (imageJson.has("html")) {
                imageHtml = imageJson.optString("html")
            }
            // If the found HTML is non-blank, we return it
            if (!imageHtml.isNullOrBlank()) {
                return@runSafely imageHtml
            }
        }
        // Fallback: look in "images" array
        val imagesArray = adData?.optJSONArray("images")
        if (imagesArray != null) {
            for (i in 0 until imagesArray.length()) {
                val imageObj = imagesArray.optJSONObject(i)
                if (imageObj != null && imageObj.has("html")) {
                    imageHtml = imageObj.optString("html")
                    if (!imageHtml.isNullOrBlank()) {
                        break
                    }
                }
            }
            return@runSafely imageHtml
        }
        return@runSafely null
    }

    /**
     * Takes the whole first regex match and returns the text after its first "=". For example,
     * "id=123" splits into ["id","123"] and gives "123", while "id=" gives null because the
     * trailing empty piece is dropped.
     */
    internal fun parseValue(from: String): String? {
        return nativeConfig?.stringDetails?.let { stringDetails ->
            val extractedValue =
                Regex(stringDetails.reg).find(from)?.groupValues?.get(0)?.split("=")
            val valueOnly = extractedValue?.dropLastWhile { it.isEmpty() }?.getOrNull(1)
            valueOnly
        }
    }

    private fun extractValue(
        objectToSearchIn: Any?,
    ) {
        // Runs at most once per cleared state unless the earlier attempt stored an empty string.
        if (!extractedValue.isNullOrEmpty()) {
            return
        }

        nativeConfig?.extract(
            objectToSearchIn,
            mediationSdk,
            AdFormat.BANNER
        )?.run {
            // A failed parse stores "", which lets the next load try again.
            extractedValue = parseValue(this) ?: ""
        }
    }

    override fun getCreativeId(): String {
        return extractedValue ?: ""
    }

    override fun getAdType(): AdType {
        return when (adType) {
            AdState.VIDEO -> {
                AdType.UNIFIED_NATIVE_AD_WITH_VIDEO
            }

            else -> {
                AdType.UNIFIED_NATIVE_AD
            }
        }
    }

    override fun clearData() {
        adData = null
        imageHtml = null
        extractedValue = null
        nativeConfig = null
    }
}
