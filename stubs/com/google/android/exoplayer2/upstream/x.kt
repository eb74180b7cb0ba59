// Minified name com.google.android.exoplayer2.upstream.x of ExoPlayer 2 (the app's bundled,
// minified copy): a loader error thrower, as SearchCallbacks implements it for the DASH source
// (maybeThrowError raises the loader's error, then a stale manifest).
package com.google.android.exoplayer2.upstream

import java.io.IOException

interface x {
    @Throws(IOException::class)
    fun maybeThrowError()
}
