package io.cloudx.sdk.internal.renderer.mraid

import io.cloudx.sdk.internal.common.ViewExposure
import org.json.JSONObject

/** The creative's MRAID calls, as [MraidBridge] decodes them. */
interface MraidBridgeHandler {
    fun onOpen(url: String)
    fun onClose()
    fun onUnload()
    fun onSetOrientationProperties(allowOrientationChange: Boolean, forceOrientation: String)
    fun onContentError(mediaType: String, src: String, error: String)
    fun onUnsupportedFeature(feature: String)
}

/** What [MraidManager] reports to the ad that owns it. */
internal interface MraidManagerListener {
    fun onMraidReady()
    fun onMraidOrientationProperties(allowOrientationChange: Boolean, forceOrientation: String)
    fun onMraidOpenUrl(url: String)
    fun onMraidClose()
    fun onMraidContentError(mediaType: String, src: String, error: String)
}

/** Viewability and exposure reported before the page loaded, replayed once it has. */
internal class CachedMraidSignals {
    var lastViewability: Boolean? = null
    var lastExposure: ViewExposure? = null

    fun reset() {
        lastViewability = null
        lastExposure = null
    }
}

/** The field's text, or "" when it is absent or not a string. */
internal fun JSONObject.optionalString(fieldName: String): String = opt(fieldName) as? String ?: ""
