// Minified ExoPlayer name com.google.android.exoplayer2.upstream.j: the served DataSource.
package com.google.android.exoplayer2.upstream

typealias j = DataSource
