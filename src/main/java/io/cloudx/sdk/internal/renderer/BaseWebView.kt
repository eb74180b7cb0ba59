package io.cloudx.sdk.internal.renderer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView

/**
 * Base WebView class that provides common functionality for all WebView components.
 * 
 * Key features:
 * - Delayed destruction, giving OMID time to flush
 * - Context handling (uses applicationContext)
 */
open class BaseWebView(context: Context) : WebView(context.applicationContext) {

    private var destroyScheduled = false

    open val omidFlushDelayMs: Long = DEFAULT_OMID_FLUSH_DELAY_MS

    override fun destroy() {
        // Repeat calls return here, so at most one delayed super.destroy() is ever posted for this
        // view.
        if (destroyScheduled) return
        destroyScheduled = true

        (parent as? ViewGroup)?.removeView(this)
        // The view is detached and emptied at once so it leaves the screen now, even though the
        // real destroy runs omidFlushDelayMs later on the main looper.
        removeAllViews()

        // The real destroy is delayed so OMID can flush pending events first.
        Handler(Looper.getMainLooper()).postDelayed(
            { super.destroy() },
            omidFlushDelayMs
        )
    }

    companion object {
        /** Default OMID flush delay (1 second). */
        const val DEFAULT_OMID_FLUSH_DELAY_MS = 1_000L

        /** OMID flush delay for fullscreen ads (3 seconds). */
        const val FULLSCREEN_OMID_FLUSH_DELAY_MS = 3_000L
    }
}
