// Stand-in for a minified Moloco SDK class, not served: the block that downloads a
// media file for the media cache (foundation.gestures.m case 7 runs it on the IO dispatcher): it
// copies the URL's content into the file, reports the loaded file (h) to the stream and returns
// it. a the cache's downloader, b the URL, c the file, d the stream, e the cache key.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import java.io.File
import java.net.URL
import kotlin.coroutines.Continuation

class c(
    @JvmField val a: Any?,
    @JvmField val b: String,
    @JvmField val c: File,
    @JvmField val d: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b,
    @JvmField val e: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : standin.minified.SuspendBlock() {
    override suspend fun body(receiver: Any?): Any? {
        c.parentFile?.mkdirs()
        URL(b).openStream().use { input -> c.outputStream().use { output -> input.copyTo(output) } }
        val loaded = h(c)
        d.a = loaded
        return loaded
    }
}
