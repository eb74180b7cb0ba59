// Minified name com.google.android.exoplayer2.r0 of ExoPlayer 2 (the app's bundled, minified copy): the media metadata; hands on to the
// served com.google.android.exoplayer2.MediaMetadata.
package com.google.android.exoplayer2

typealias r0 = com.google.android.exoplayer2.MediaMetadata
