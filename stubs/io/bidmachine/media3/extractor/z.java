// Stand-in for the minified name io.bidmachine.media3.extractor.z (BidMachine's media3 copy, not
// served): where an extractor writes a track's samples: e takes one sample's bytes at its time.
package io.bidmachine.media3.extractor;

public interface z {
    void e(long timeUs, byte[] data);
}
