// Minified media3 name androidx.media3.extractor.e0 (SeekMap, media3 not served): where a stream
// can be sought.
package androidx.media3.extractor

interface e0
