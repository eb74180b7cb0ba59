package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.util.UUID
import org.json.JSONObject

/** What the engine learned about one ad request: who served it, its creative, its revenue. */
class AdRequestParams(
    val mediation: AdSdk,
    val adNetwork: AdSdk,
    val adFormat: AdFormat,
    val impressionId: UUID = UUID.randomUUID(),
) {
    var creativeId: String? = null
    var revenueData: JSONObject? = null
    private var videoUrl: String? = null
    private var dataType: AdDataType = AdDataType.UNKNOWN
    var rendered: Boolean = false

    /** What the enrichers added: the ad's JSON, its ad tag, its HTML. */
    private var json: JSONObject? = null
    private var tag: String? = null
    private var html: String? = null

    fun getJson(): JSONObject? = json

    fun setJson(json: JSONObject?) {
        this.json = json
    }

    fun getTag(): String? = tag

    fun setTag(tag: String?) {
        this.tag = tag
    }

    fun getHtml(): String? = html

    fun setHtml(html: String?) {
        this.html = html
    }

    fun setAdDataType(type: AdDataType) {
        dataType = type
    }

    fun getAdDataType(): AdDataType = dataType

    fun isRendered(): Boolean = rendered

    fun setVideoUrl(url: String?) {
        videoUrl = url
    }

    fun getVideoUrl(): String? = videoUrl

    /** The request is done with: what was learned of the ad is let go. */
    fun release() {
        creativeId = null
        revenueData = null
        videoUrl = null
        json = null
        tag = null
        html = null
    }
}
