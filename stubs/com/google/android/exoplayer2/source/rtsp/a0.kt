// Minified ExoPlayer name com.google.android.exoplayer2.source.rtsp.a0 (a DESCRIBE response's session
// description): a its attributes by name (such as "range"), b its media tracks (rtsp.b).
package com.google.android.exoplayer2.source.rtsp

class a0(@JvmField val a: Map<String, String>, @JvmField val b: com.google.common.collect.j0<*>)
