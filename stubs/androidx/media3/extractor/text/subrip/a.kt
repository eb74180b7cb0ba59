// Minified media3 name androidx.media3.extractor.text.subrip.a (SubripParser, media3 not served): the
// subtitle parser the app's parser factory makes for its format; the app plays no subtitles.
package androidx.media3.extractor.text.subrip

import androidx.media3.extractor.text.l

class a : l
