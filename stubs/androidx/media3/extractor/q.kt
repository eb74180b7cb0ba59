// Minified media3 name androidx.media3.extractor.q (DiscardingTrackOutput, media3 not served): a
// track output that keeps nothing.
package androidx.media3.extractor

class q : k0
