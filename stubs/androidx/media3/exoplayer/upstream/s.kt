// Minified media3 name androidx.media3.exoplayer.upstream.s (Loader.Loadable, media3 not served):
// work a loader runs and may cancel.
package androidx.media3.exoplayer.upstream

interface s {
    fun cancelLoad()

    fun load()
}
