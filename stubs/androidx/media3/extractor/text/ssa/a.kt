// Minified media3 name androidx.media3.extractor.text.ssa.a (SsaParser, media3 not served): the
// subtitle parser the app's parser factory makes for its format, over the format's initialization
// data (a); the app plays no subtitles.
package androidx.media3.extractor.text.ssa

import androidx.media3.extractor.text.l

class a(@JvmField val a: List<ByteArray>?) : l
