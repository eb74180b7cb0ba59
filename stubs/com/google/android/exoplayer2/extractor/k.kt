// Minified ExoPlayer name com.google.android.exoplayer2.extractor.k: the served ExtractorOutput.
package com.google.android.exoplayer2.extractor

typealias k = ExtractorOutput
