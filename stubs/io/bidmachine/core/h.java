// Stand-in for the minified name io.bidmachine.core.h (BidMachine not served): how a network
// request of the SDK ended.
package io.bidmachine.core;

public enum h {
    Success, Fail
}
