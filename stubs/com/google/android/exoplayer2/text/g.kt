// Minified name com.google.android.exoplayer2.text.g of ExoPlayer 2 (the app's bundled, minified
// copy): a subtitle, its cues by event time; hands on to the served
// com.google.android.exoplayer2.text.Subtitle.
package com.google.android.exoplayer2.text

typealias g = com.google.android.exoplayer2.text.Subtitle
