// Stand-in for the minified name io.bidmachine.media3.common.z (BidMachine's media3 copy, not served): a media item to play. Its
// callers only hand it on.
package io.bidmachine.media3.common;

public class z {
}
