// Stand-in for a minified name of the BidMachine ad SDK's own media3 copy, held by no source file (ad SDKs get plain stand-ins):
// an event dispatcher; a the window index its events are for.
package io.bidmachine.media3.exoplayer.drm;

public class c {
    public int a;
}
