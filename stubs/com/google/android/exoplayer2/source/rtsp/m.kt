// Minified ExoPlayer name com.google.android.exoplayer2.source.rtsp.m (a DESCRIBE response: its
// status and the session's base URI).
package com.google.android.exoplayer2.source.rtsp

class m(@JvmField val a: Int, @JvmField val b: android.net.Uri?)
