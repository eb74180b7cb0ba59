// Minified ExoPlayer name com.google.android.exoplayer2.extractor.i: the served Extractor.
package com.google.android.exoplayer2.extractor

typealias i = Extractor
