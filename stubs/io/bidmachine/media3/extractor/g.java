// Stand-in for the minified name io.bidmachine.media3.extractor.g (BidMachine's
// media3 copy, not served): an extractor's input as the EBML varint reader
// (androidx/compose/animation/core/e1 m) peeks at it.
package io.bidmachine.media3.extractor;

public interface g {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
