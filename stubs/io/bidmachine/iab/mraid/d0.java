// Stand-in (BidMachine not served) for the minified name io.bidmachine.iab.mraid.d0: an MRAID ad
// view's state.
package io.bidmachine.iab.mraid;

public enum d0 {
    DEFAULT, RESIZED, EXPANDED, HIDDEN
}
