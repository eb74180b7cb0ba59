package io.cloudx.sdk.internal.renderer.vast

import android.content.Context

/**
 * The CloudX VAST video-player page template, loaded once per process from the app assets and
 * cached. Its placeholders are filled by [VastVideoHtml].
 */
internal object VastVideoHtmlAsset {
    private const val ASSET_NAME = "cloudx_vast_video.html"

    /**
     * Volatile so the unlocked read below sees a fully published string, not a stale null.
     */
    @Volatile
    private var cachedTemplate: String? = null

    fun load(context: Context): String {
        // Double-checked locking: read without the lock on the fast path; otherwise load under it.
        cachedTemplate?.let { return it }
        return synchronized(this) {
            // Re-check under the lock so concurrent first callers read the asset once. A failed
            // read caches nothing, so the next call retries.
            cachedTemplate ?: context.assets.open(ASSET_NAME).bufferedReader(Charsets.UTF_8).use {
                it.readText()
            }.also { cachedTemplate = it }
        }
    }
}
