// Minified media3 name androidx.media3.extractor.text.l (SubtitleParser, not served).
package androidx.media3.extractor.text

interface l
