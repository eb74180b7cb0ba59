// Minified ExoPlayer name com.google.android.exoplayer2.extractor.h: the served DummyTrackOutput.
package com.google.android.exoplayer2.extractor

typealias h = DummyTrackOutput
