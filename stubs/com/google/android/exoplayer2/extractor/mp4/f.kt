// Minified name com.google.android.exoplayer2.extractor.mp4.f, as the app's splitter uses it: the
// split strategy, b the separator matcher, c its mode.
package com.google.android.exoplayer2.extractor.mp4

class f(@JvmField val b: Any?, @JvmField val c: Int)
