// Stand-in (compose part) for a minified name of the BidMachine ad SDK's own media3 copy, not in the first commit (ad SDKs get plain stand-ins):
// the track selector's parameters.
package io.bidmachine.media3.exoplayer.trackselection;

public class h {
}
