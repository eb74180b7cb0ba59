// Minified ExoPlayer name com.google.android.exoplayer2.source.rtsp.s (a playable RTSP track): the
// response it came from, its media track and the session URI.
package com.google.android.exoplayer2.source.rtsp

import android.net.Uri

class s(@JvmField val a: m, @JvmField val b: b, @JvmField val c: Uri)
