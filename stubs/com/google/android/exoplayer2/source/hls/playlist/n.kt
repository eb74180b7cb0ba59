// Minified ExoPlayer name com.google.android.exoplayer2.source.hls.playlist.n (HlsPlaylistParserFactory):
// g the parser for a media playlist of a multivariant playlist, h the plain parser.
package com.google.android.exoplayer2.source.hls.playlist

import com.google.android.exoplayer2.upstream.y

interface n {
    fun g(playlist: k, variant: h): y

    fun h(): y
}
