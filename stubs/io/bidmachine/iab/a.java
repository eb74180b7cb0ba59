// Stand-in for the minified name io.bidmachine.iab.a (BidMachine not served): how a VAST ad is
// loaded (PartialLoad: it may show before all of it has loaded).
package io.bidmachine.iab;

public enum a {
    PartialLoad
}
