// Minified media3 name androidx.media3.extractor.text.dvb.i (DvbParser, media3 not served): the
// subtitle parser the app's parser factory makes for its format, over the format's initialization
// data (a); the app plays no subtitles.
package androidx.media3.extractor.text.dvb

import androidx.media3.extractor.text.l

class i(@JvmField val a: List<ByteArray>?) : l
