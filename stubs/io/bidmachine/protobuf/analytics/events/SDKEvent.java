// Stand-in for BidMachine's protobuf message SDKEvent (BidMachine not served): an SDK event as the
// event sender builds it (action, billable flag, context, times, ad type, network, price, custom
// parameters, error). The values are kept as set.
package io.bidmachine.protobuf.analytics.events;

import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.Struct;
import com.google.protobuf.Timestamp;

/**
 * Builds an immutable event from a builder whose setters only store values; unlike protobuf-java,
 * which throws NullPointerException on a null message value, this stub keeps nulls, and unset
 * message fields stay null.
 */
public final class SDKEvent {
    public final int action;
    public final boolean billable;
    public final Struct context;
    public final Timestamp startTime;
    public final Timestamp finishTime;
    public final StringValue adType;
    public final StringValue network;
    public final double price;
    public final Struct customParams;
    public final io.bidmachine.protobuf.sdk.Error error;

    private SDKEvent(Builder b) {
        action = b.action;
        billable = b.billable;
        context = b.context;
        startTime = b.startTime;
        finishTime = b.finishTime;
        adType = b.adType;
        network = b.network;
        price = b.price;
        customParams = b.customParams;
        error = b.error;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int action;
        private boolean billable;
        private Struct context;
        private Timestamp startTime;
        private Timestamp finishTime;
        private StringValue adType;
        private StringValue network;
        private double price;
        private Struct customParams;
        private io.bidmachine.protobuf.sdk.Error error;

        public Builder setAction(int value) { action = value; return this; }
        public Builder setBillable(boolean value) { billable = value; return this; }
        public Builder setContext(Struct value) { context = value; return this; }
        public Builder setStartTime(Timestamp value) { startTime = value; return this; }
        public Builder setFinishTime(Timestamp value) { finishTime = value; return this; }
        public Builder setAdType(StringValue value) { adType = value; return this; }
        public Builder setNetwork(StringValue value) { network = value; return this; }
        public Builder setPrice(double value) { price = value; return this; }
        public Builder setCustomParams(Struct value) { customParams = value; return this; }
        public Builder setError(io.bidmachine.protobuf.sdk.Error.Builder value) { error = value.build(); return this; }

        public SDKEvent build() {
            return new SDKEvent(this);
        }
    }
}
