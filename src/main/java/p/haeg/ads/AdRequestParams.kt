/*
 * Each instance gets a random impression id unless one is passed. It starts with no creative,
 * revenue or video url, data type UNKNOWN and not rendered, and these are filled in later through
 * the setters and vars.
 */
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
    /**
     * A public var; isRendered() only reads it.
     */
    var rendered: Boolean = false

    fun setAdDataType(type: AdDataType) {
        dataType = type
    }

    fun getAdDataType(): AdDataType = dataType

    fun isRendered(): Boolean = rendered

    fun setVideoUrl(url: String?) {
        videoUrl = url
    }

    fun getVideoUrl(): String? = videoUrl
}
