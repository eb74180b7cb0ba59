// Stand-in for BidMachine's protobuf message OverlapMetric (BidMachine not served): OverlapScope, the scope an overlap metric is measured in; its only
// value is the one protobuf gives a number it does not know.
package io.bidmachine.protobuf.sdk;

public final class OverlapMetric {
    private OverlapMetric() {
    }

    public enum OverlapScope {
        UNRECOGNIZED
    }
}
