package io.cloudx.sdk.internal.renderer.mraid

import android.content.Context
import java.io.IOException

/** Loads and caches the MRAID script bundled as an Android asset. */
internal object MraidJavaScriptAsset {

    private const val ASSET_NAME = "cloudx_mraid.js"

    @Volatile
    private var cachedTemplate: String? = null

    /** Reads the bundled MRAID script template, caching it after the first read. */
    @Throws(IOException::class)
    fun load(context: Context): String {
        // Lock-free fast path. @Volatile makes a template stored by another thread visible here.
        cachedTemplate?.let { return it }

        synchronized(this) {
            // Re-checked under the lock, so concurrent first calls read the asset only once.
            cachedTemplate?.let { return it }

            // An IOException propagates and leaves the cache empty, so the next call retries the
            // read.
            val template = context.assets.open(ASSET_NAME)
                .bufferedReader(Charsets.UTF_8)
                .use { reader -> reader.readText() }

            cachedTemplate = template
            return template
        }
    }
}
