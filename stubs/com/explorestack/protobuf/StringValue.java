// Stand-in for BidMachine's repackaged protobuf runtime (com.explorestack.protobuf, not served):
// the string wrapper message, handing on to the served protobuf-javalite StringValue.
package com.explorestack.protobuf;

public final class StringValue {
    public final com.google.protobuf.StringValue value;

    private StringValue(com.google.protobuf.StringValue value) {
        this.value = value;
    }

    public String getValue() {
        return value.getValue();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final com.google.protobuf.StringValue.Builder builder = com.google.protobuf.StringValue.newBuilder();

        public Builder setValue(String value) {
            builder.setValue(value);
            return this;
        }

        public StringValue build() {
            return new StringValue(builder.build());
        }
    }
}
