// Minified ExoPlayer name com.google.android.exoplayer2.source.hls.playlist.k: the served HlsMultivariantPlaylist.
package com.google.android.exoplayer2.source.hls.playlist

typealias k = HlsMultivariantPlaylist
