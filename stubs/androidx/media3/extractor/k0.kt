// Minified media3 name androidx.media3.extractor.k0 (TrackOutput, media3 not served): where an
// extractor writes a track's samples.
package androidx.media3.extractor

interface k0
