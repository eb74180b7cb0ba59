// Minified name com.google.android.exoplayer2.text.c of ExoPlayer 2 (the app's bundled, minified copy): the cue group; hands on to the
// served com.google.android.exoplayer2.text.CueGroup.
package com.google.android.exoplayer2.text

typealias c = com.google.android.exoplayer2.text.CueGroup
