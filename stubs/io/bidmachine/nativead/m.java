// Stand-in for the minified name io.bidmachine.nativead.m (BidMachine not served): a native ad's
// media.
package io.bidmachine.nativead;

public interface m {
}
