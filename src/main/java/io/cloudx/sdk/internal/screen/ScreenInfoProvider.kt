/*
 * Measures the device display as pixel and dp sizes plus density. Each call picks an Android path
 * by build level. On R and newer it reads the maximum window bounds, with density taken from the
 * context resources. On older builds it reads the default display's real metrics, or falls back to
 * the resource metrics. The lazy screenInfo property keeps its first measurement for the life of
 * the instance, while getScreenInfo measures again on every call.
 */
package io.cloudx.sdk.internal.screen

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat
import io.cloudx.sdk.internal.buildinfo.BuildInfoProvider
import io.cloudx.sdk.internal.util.ContextSingleton
import io.cloudx.sdk.internal.util.pxToDp

class ScreenInfoProvider(
    private val context: Context,
    private val buildInfo: BuildInfoProvider
) {


    companion object {
        /**
         * The shared instance is always built with a default BuildInfoProvider, so tests that need
         * another build check must use the constructor.
         */
        private val singleton = ContextSingleton { context -> ScreenInfoProvider(context, BuildInfoProvider()) }
        fun instance(context: Context) = singleton.get(context)
    }

    /**
     * This is computed once on first access and never refreshed, so after a rotation it can
     * disagree with getScreenInfo.
     */
    val screenInfo: ScreenInfo by lazy { computeScreenInfo() }

    /** Measured on each call, so it follows rotation and window resizing. */
    @JvmName("measureScreenInfo")
    fun getScreenInfo(): ScreenInfo = computeScreenInfo()

    private fun computeScreenInfo(): ScreenInfo {
        // The !! throws a NullPointerException if the context cannot supply a WindowManager.
        val windowManager = ContextCompat.getSystemService(context, WindowManager::class.java)!!
        // maximumWindowMetrics exists only from Android R (API 30), so older builds must use the
        // display metrics path.
        return if (buildInfo.isAtLeastR()) {
            getScreenInfoModernApi(windowManager, context)
        } else {
            getScreenInfoLegacyApi(windowManager)
        }
    }

    private fun getScreenInfoLegacyApi(windowManager: WindowManager): ScreenInfo {
        val screenSize = DisplayMetrics()
        // getRealMetrics reports the full display size, including areas taken by system bars.
        if (windowManager.defaultDisplay != null) {
            windowManager.defaultDisplay.getRealMetrics(screenSize)
        } else {
            // Fallback when defaultDisplay is null
            screenSize.setTo(context.resources.displayMetrics)
        }
        // The dp values come from pxToDp applied to the pixel size with the same density stored in
        // density.
        return ScreenInfo(
            widthPx = screenSize.widthPixels,
            heightPx = screenSize.heightPixels,
            widthDp = screenSize.widthPixels.pxToDp(screenSize.density),
            heightDp = screenSize.heightPixels.pxToDp(screenSize.density),
            densityDpi = screenSize.densityDpi,
            density = screenSize.density
        )
    }


    private fun getScreenInfoModernApi(
        windowManager: WindowManager,
        context: Context
    ): ScreenInfo {
        // These are the bounds of the largest window the app could occupy, not the current window,
        // so split-screen does not shrink them.
        val bounds: Rect = windowManager.maximumWindowMetrics.bounds
        val resources = context.resources
        val densityDpi = resources.displayMetrics.densityDpi
        val density = resources.displayMetrics.density

        return ScreenInfo(
            widthPx = bounds.width(),
            heightPx = bounds.height(),
            widthDp = bounds.width().pxToDp(density),
            heightDp = bounds.height().pxToDp(density),
            densityDpi = densityDpi,
            density = density
        )
    }
}
