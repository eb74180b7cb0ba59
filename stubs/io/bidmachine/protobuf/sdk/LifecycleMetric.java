// Stand-in for BidMachine's protobuf message LifecycleMetric (BidMachine not served): LifecycleState, the app or ad state a lifecycle metric waits for; its only
// value is the one protobuf gives a number it does not know.
package io.bidmachine.protobuf.sdk;

public final class LifecycleMetric {
    private LifecycleMetric() {
    }

    public enum LifecycleState {
        UNRECOGNIZED
    }
}
