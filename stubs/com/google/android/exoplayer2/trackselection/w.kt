// Minified name com.google.android.exoplayer2.trackselection.w of ExoPlayer 2 (the app's bundled, minified copy): the track selection parameters; hands on to the
// served com.google.android.exoplayer2.trackselection.TrackSelectionParameters.
package com.google.android.exoplayer2.trackselection

typealias w = com.google.android.exoplayer2.trackselection.TrackSelectionParameters
