// Minified media3 name androidx.media3.extractor.v (SeekMap.Unseekable, media3 not served): a seek
// map of a stream that cannot be sought, with its duration in microseconds (a).
package androidx.media3.extractor

class v(@JvmField val a: Long) : e0
