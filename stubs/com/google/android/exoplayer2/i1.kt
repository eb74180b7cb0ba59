// Minified name com.google.android.exoplayer2.i1 of ExoPlayer 2 (the app's bundled, minified copy): the player listener; hands on to the
// served com.google.android.exoplayer2.Player.Listener.
package com.google.android.exoplayer2

typealias i1 = com.google.android.exoplayer2.Player.Listener
