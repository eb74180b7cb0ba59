// Minified media3 name androidx.media3.extractor.text.tx3g.a (Tx3gParser, media3 not served): the
// subtitle parser the app's parser factory makes for its format, over the format's initialization
// data (a); the app plays no subtitles.
package androidx.media3.extractor.text.tx3g

import androidx.media3.extractor.text.l

class a(@JvmField val a: List<ByteArray>?) : l
