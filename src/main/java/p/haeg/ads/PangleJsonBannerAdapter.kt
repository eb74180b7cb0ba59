/*
 * Pulls the creative JSON and creative ID out of a Pangle banner ad object so callers can read
 * them through the AdDataFinder methods. bindAdView tries a configured extraction first, then
 * reads and decrypts the bid payload held in the view's AdSlot field, and uses an alternative
 * extraction last. Between those steps it writes target_url into the data and may switch the media
 * and ad type to video. Method names and keys come from the BannerAdConfig loaded at construction
 * and again on reload. destroy clears the stored data.
 */
package p.haeg.ads

import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.component.embedapplog.PangleEncryptManager
import com.bytedance.sdk.openadsdk.AdSlot
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.lang.ref.WeakReference

internal class PangleJsonBannerAdapter(
    private val coroutineScope: CoroutineScope,
) : AdDataFinder<Any>() {

    /**
     * Together with creativeData this marks a completed bind: once both are set, bindAdView
     * returns at once.
     */
    private var creativeId: String = ""
    private var creativeData: JSONObject? = null
    private lateinit var networkParams: BannerAdConfig
    /**
     * These defaults change only through applyImageMode, which can switch them to video; nothing
     * here switches them back.
     */
    private var adType: AdType = AdType.NATIVE_BANNER_AD
    private var mediaType: AdState = AdState.NORMAL
    private var activeAd: DynamicPoller<*>? = null

    init {
        loadNetworkParams()
    }

    private fun loadNetworkParams() {
        // The cast throws if the registry returns anything other than a BannerAdConfig.
        networkParams = AdRegistry.instance.find(
            AdSdk.PANGLE,
            AdFormat.BANNER
        ) as BannerAdConfig
    }

    /**
     * Later binds use the re-read method names and keys, but data already stored is kept.
     */
    override fun reload() {
        loadNetworkParams()
    }

    override fun getMediaType(): AdState {
        return mediaType
    }

    override fun getAdType(): AdType {
        return adType
    }

    override fun destroy() {
        activeAd?.cancelAll()
        activeAd = null
        creativeData = null
    }

    override fun getData(): JSONObject? {
        return creativeData
    }

    override fun getCreativeId(): String {
        return creativeId
    }


    override fun bindAdView(adView: WeakReference<Any?>) {
        adView.get()?.let {
            if (creativeId.isNotBlank() && creativeData != null) {
                return
            }
            // WebView instances are skipped and leave all fields unchanged.
            if (it is WebView) {
                return
            }
            creativeData = fetchPrimaryData(it)
            if (creativeData == null) {
                creativeData = fetchFallbackData(it)
            }
            // These run even when both lookups failed; resolveTargetUrl then does nothing and
            // applyImageMode gets null.
            run {
                resolveTargetUrl()
                applyImageMode(creativeData?.optJSONObject("creative"))
            }
            // Only the alternative result is checked for image_mode as a whole object rather than
            // through its "creative" child.
            if (creativeData == null) {
                fetchAlternativeData(it)
            }
            // The ID is read from the field named by cridConfig.value; a failed extraction or a
            // missing field gives "".
            creativeId = networkParams.cridConfig.let { rc ->
                extract(
                    refId = RefId.PANGLE_JSON_BANNER_CREATIVE_ID,
                    obj = it,
                    methodName = rc.me,
                    methodKey = rc.keys,
                    methodResponseKey = rc.md
                )?.optString(networkParams.cridConfig.value, "")
            }.orEmpty()
        }
    }

    /**
     * A target_url inside the dynamic_creative string wins; otherwise app.download_url is used.
     * With dynamic_creative = {"target_url":"T"}, data gains target_url "T". A missing
     * dynamic_creative reads as "" and parses as "{}", so it falls through to the app fallback.
     */
    private fun resolveTargetUrl(): Any? = SafeRunner.run {
        val data = creativeData ?: return@run null
        data.optJSONObject("creative")
            ?.optString("dynamic_creative")
            ?.let { dynamicCreative ->
                JSONObject(dynamicCreative.ifBlank { "{}" })
                    .optString("target_url")
                    ?.takeIf { it.isNotBlank() }
                    ?.let { target ->
                        return@run data.put("target_url", target)
                    }

                (SafeRunner.getValue(data, "app") as JSONObject?)
                    ?.optString("download_url")
                    ?.let { fallback ->
                        data.put("target_url", fallback)
                        return@run fallback
                    }
            }
        return@run null
    }

    private fun fetchPrimaryData(adView: Any?): JSONObject? {
        return extract(
            refId = RefId.PANGLE_JSON_BANNER_DATA,
            obj = adView,
            methodName = networkParams.dataConfig.me,
            methodKey = networkParams.dataConfig.keys,
            methodResponseKey = networkParams.dataConfig.md
        ) as JSONObject?
    }

    /**
     * Both class checks come before any reference to AdSlot or PangleEncryptManager.
     */
    private fun fetchFallbackData(adView: Any?): JSONObject? = SafeRunner.run {
        if (!isClassAvailable("com.bytedance.sdk.openadsdk.AdSlot")) return@run null
        if (!isClassAvailable("com.bytedance.sdk.component.embedapplog.PangleEncryptManager")) return@run null

        var jsonObject: JSONObject? = null
        val slot = getFieldOfType<Any?>(AdSlot::class.java, adView, 0) as AdSlot?
        val bidAdm = slot?.bidAdm
        if (!bidAdm.isNullOrBlank()) {
            // The bid payload is JSON whose "message" string is decrypted, and the second element
            // of the result is the plain text.
            val message =
                PangleEncryptManager.decryptType4(JSONObject(bidAdm).optString("message")).second as String
            if (message.isNotBlank()) {
                val jsonMessage = JSONObject(message)
                // The first element of the array named by gObjConfig.key is wrapped as
                // {"creative": ...}, the shape that resolveTargetUrl and applyImageMode read.
                jsonObject = jsonMessage
                    .optJSONArray(networkParams.gObjConfig.key)
                    ?.optJSONObject(0)?.let { creativeObj ->
                        JSONObject().apply { put("creative", creativeObj) }
                    }
            }
        }
        jsonObject
    } as JSONObject?


    private fun fetchAlternativeData(adView: Any?) {
        creativeData = extract(
            refId = RefId.PANGLE_JSON_BANNER_DATA_ALTERNATIVE,
            obj = adView,
            methodName = networkParams.altDataConfig.me,
            methodKey = networkParams.altDataConfig.keys,
            methodResponseKey = networkParams.altDataConfig.md
        )
        applyImageMode(creativeData)
    }

    private fun applyImageMode(jsonData: JSONObject?) = SafeRunner.run {
        // A null object gives -1, and a missing image_mode gives 0 because optInt returns 0.
        val imageMode = jsonData?.optInt("image_mode") ?: -1
        if (ImageModeChecker.isImageMode(imageMode)) {
            mediaType = AdState.VIDEO
            adType = AdType.UNIFIED_NATIVE_AD_WITH_VIDEO
        }
    }

}
