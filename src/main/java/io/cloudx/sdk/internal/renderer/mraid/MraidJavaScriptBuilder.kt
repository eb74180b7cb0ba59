/*
 * Fills an MRAID JavaScript template with placement, screen size, advertising-ID and app-package
 * values and returns the finished script. build reads fresh screen and app info on each call,
 * bundles every input into a RenderKey, and returns the stored result when that key matches the
 * last one. Otherwise it renders the template and stores the new key and script pair. The single
 * cached entry lives in the companion object, so every instance of the builder shares it.
 */
package io.cloudx.sdk.internal.renderer.mraid

import android.content.Context
import io.cloudx.sdk.CloudXLogLevel
import io.cloudx.sdk.internal.LogcatHandler
import io.cloudx.sdk.internal.appinfo.AppInfoProvider
import io.cloudx.sdk.internal.renderer.renderJsTemplate
import io.cloudx.sdk.internal.renderer.toJavaScriptPlaceholderValue
import io.cloudx.sdk.internal.screen.ScreenInfoProvider

/** Builds the MRAID bridge script with current screen metrics and device identifiers. */
class MraidJavaScriptBuilder(
    private val context: Context,
    private val screenInfoProvider: ScreenInfoProvider = ScreenInfoProvider.instance(context),
    private val appInfoProvider: AppInfoProvider = AppInfoProvider.instance(context),
) {

    /**
     * template defaults to loading the bundled asset and rendererDebug to whether logging is on at
     * any level; both are part of the cache key, so changing either forces a re-render.
     */
    fun build(
        placementType: MraidPlacementType,
        supportsInlineVideo: Boolean,
        advertisingId: String,
        lat: Boolean,
        template: String = MraidJavaScriptAsset.load(context),
        rendererDebug: Boolean = LogcatHandler.minLevel != CloudXLogLevel.NONE,
    ): String {
        // Screen size is read on every call, so a rotation that swaps width and height changes the
        // key and forces a re-render.
        val screenInfo = screenInfoProvider.getScreenInfo()
        val appId = appInfoProvider.effectivePackageName()

        val key = RenderKey(
            placementType = placementType,
            supportsInlineVideo = supportsInlineVideo,
            screenWidthDp = screenInfo.widthDp,
            screenHeightDp = screenInfo.heightDp,
            advertisingId = advertisingId,
            lat = lat,
            rendererDebug = rendererDebug,
            appId = appId,
            template = template,
        )
        // Reuse the last rendered script when all inputs are unchanged.
        cachedRender?.let { (k, v) -> if (k == key) return v }

        // String values go through toJavaScriptPlaceholderValue, while booleans, integers and the
        // bridge name are inserted as plain text; the max width and height are set to the full
        // screen size.
        val rendered = template.renderJsTemplate(
            mapOf(
                "SDK_VERSION" to "4.1.5".toJavaScriptPlaceholderValue(),
                "BRIDGE_NAME" to "CloudXMRAIDBridge",
                "IFA" to advertisingId.toJavaScriptPlaceholderValue(),
                "LIMIT_AD_TRACKING" to lat.toString(),
                "PLACEMENT_TYPE" to placementType.value.toJavaScriptPlaceholderValue(),
                "SCREEN_WIDTH" to screenInfo.widthDp.toString(),
                "SCREEN_HEIGHT" to screenInfo.heightDp.toString(),
                "MAX_WIDTH" to screenInfo.widthDp.toString(),
                "MAX_HEIGHT" to screenInfo.heightDp.toString(),
                "SUPPORTS_INLINE_VIDEO" to supportsInlineVideo.toString(),
                "RENDERER_DEBUG" to rendererDebug.toString(),
                "APP_ID" to appId.toJavaScriptPlaceholderValue(),
            ),
        )
        // Overwrites the only entry, so alternating between two input sets re-renders on every
        // call.
        cachedRender = key to rendered
        return rendered
    }

    private data class RenderKey(
        val placementType: MraidPlacementType,
        val supportsInlineVideo: Boolean,
        val screenWidthDp: Int,
        val screenHeightDp: Int,
        val advertisingId: String,
        val lat: Boolean,
        val rendererDebug: Boolean,
        val appId: String?,
        val template: String,
    )

    companion object {
        /**
         * Volatile makes a pair written by one thread visible to reads on another.
         */
        @Volatile
        private var cachedRender: Pair<RenderKey, String>? = null
    }
}
