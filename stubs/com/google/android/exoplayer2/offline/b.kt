// Minified ExoPlayer name com.google.android.exoplayer2.offline.b (FilterableManifest): copy keeps
// only the given stream keys.
package com.google.android.exoplayer2.offline

interface b {
    fun copy(streamKeys: List<*>): Any
}
