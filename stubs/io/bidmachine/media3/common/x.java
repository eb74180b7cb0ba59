// Stand-in for the minified name io.bidmachine.media3.common.x (BidMachine's media3 copy, not
// served): the media's metadata; B is the metadata of no fields.
package io.bidmachine.media3.common;

public class x {
    public static final x B = new x();
}
