// Stand-in for BidMachine's protobuf message Error (BidMachine not served): an error as SDK events
// carry it, its own code and description (error) and those of its cause (reason).
package io.bidmachine.protobuf.sdk;

/**
 * Holds an error and its cause; unlike protobuf-java, these builders keep null values instead of
 * throwing NullPointerException, so unset parts and descriptions stay null.
 */
public final class Error {
    public final Data error;
    public final Data reason;

    private Error(Data error, Data reason) {
        this.error = error;
        this.reason = reason;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Data error;
        private Data reason;

        public Builder setError(Data value) { error = value; return this; }
        public Builder setReason(Data value) { reason = value; return this; }

        public Error build() {
            return new Error(error, reason);
        }
    }

    public static final class Data {
        public final int code;
        public final String description;

        private Data(int code, String description) {
            this.code = code;
            this.description = description;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private int code;
            private String description;

            public Builder setCode(int value) { code = value; return this; }
            public Builder setDescription(String value) { description = value; return this; }

            public Data build() {
                return new Data(code, description);
            }
        }
    }
}
