// Minified name com.google.android.exoplayer2.text.b of ExoPlayer 2 (the app's bundled, minified
// copy): a cue; hands on to the served com.google.android.exoplayer2.text.Cue.
package com.google.android.exoplayer2.text

typealias b = com.google.android.exoplayer2.text.Cue
