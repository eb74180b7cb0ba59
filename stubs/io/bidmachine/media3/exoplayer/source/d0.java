// Stand-in for a minified name of the BidMachine ad SDK's own media3 copy, held by no source file (ad SDKs get plain stand-ins):
// a media source's event listener; g is told that upstream data was discarded.
package io.bidmachine.media3.exoplayer.source;

public interface d0 {
    void g(int windowIndex, z periodId, androidx.media3.exoplayer.rtsp.reader.g loadData);
}
