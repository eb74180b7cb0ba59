// Minified name com.google.android.exoplayer2.extractor.j of ExoPlayer 2 (the app's bundled,
// minified copy): the extractor input, as SearchCallbacks' Matroska element reader reads it
// (readFully, skipFully). It is the served ExtractorInput under the name the code uses.
package com.google.android.exoplayer2.extractor

interface j : ExtractorInput
