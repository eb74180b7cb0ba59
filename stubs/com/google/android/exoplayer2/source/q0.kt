// Minified ExoPlayer name com.google.android.exoplayer2.source.q0: the served SampleQueue.
package com.google.android.exoplayer2.source

typealias q0 = SampleQueue
