// Minified media3 name androidx.media3.exoplayer.upstream.p_2 (Loader.Callback, not served): g a
// load error (returns what the loader does next), n a cancelled load, o a completed load.
package androidx.media3.exoplayer.upstream

import java.io.IOException

interface p_2<T> {
    fun g(loadable: T, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException, errorCount: Int): q

    fun n(loadable: T, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean)

    fun o(loadable: T, elapsedRealtimeMs: Long, loadDurationMs: Long)
}
