// Stand-in for the minified name io.bidmachine.media3.common.p0 (BidMachine's media3 copy, not served): the tracks of the media and which are selected. Its
// callers only hand it on.
package io.bidmachine.media3.common;

public class p0 {
}
