// Minified media3 name androidx.media3.extractor.t (ExtractorOutput, media3 not served): track
// gives the output of a track, endTracks says all tracks are known, q takes the seek map.
package androidx.media3.extractor

interface t {
    fun track(id: Int, type: Int): k0

    fun endTracks()

    fun q(seekMap: e0)
}
