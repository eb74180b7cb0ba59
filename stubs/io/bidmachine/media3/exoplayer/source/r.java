// Stand-in for the minified name io.bidmachine.media3.exoplayer.source.r (BidMachine's media3 copy, not served): where a media load came from. Its
// callers only hand it on.
package io.bidmachine.media3.exoplayer.source;

public class r {
}
