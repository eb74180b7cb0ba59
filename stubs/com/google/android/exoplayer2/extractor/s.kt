// Minified ExoPlayer name com.google.android.exoplayer2.extractor.s: the served TrackOutput.
package com.google.android.exoplayer2.extractor

typealias s = TrackOutput
