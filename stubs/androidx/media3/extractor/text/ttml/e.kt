// Minified media3 name androidx.media3.extractor.text.ttml.e (TtmlParser, media3 not served): the
// subtitle parser the app's parser factory makes for its format; the app plays no subtitles.
package androidx.media3.extractor.text.ttml

import androidx.media3.extractor.text.l

class e : l
