// Minified ExoPlayer name com.google.android.exoplayer2.source.hls.playlist.h: the served HlsMediaPlaylist.
package com.google.android.exoplayer2.source.hls.playlist

typealias h = HlsMediaPlaylist
