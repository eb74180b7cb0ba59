// Stand-in for BidMachine's protobuf message VisibilityMetric (BidMachine not served): VisibilityScope, the scope a visibility metric is measured in; its only
// value is the one protobuf gives a number it does not know.
package io.bidmachine.protobuf.sdk;

public final class VisibilityMetric {
    private VisibilityMetric() {
    }

    public enum VisibilityScope {
        UNRECOGNIZED
    }
}
