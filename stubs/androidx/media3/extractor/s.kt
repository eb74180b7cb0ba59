// Minified media3 name androidx.media3.extractor.s (ExtractorInput, media3 not served): what an
// extractor or Ogg seeker reads from.
package androidx.media3.extractor

interface s
