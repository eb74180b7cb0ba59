// BidMachine's AdCOM protobuf message com.explorestack.protobuf.adcom.Context (ad SDK, not rebuilt):
// only the device's connection record that ConnectionUtils builds (its type, VPN and proxy status).
package com.explorestack.protobuf.adcom;

public final class Context {
    private Context() {
    }

    public static final class Device {
        private Device() {
        }

        public static final class Connection {
            final ConnectionType type;
            final ConnectionStatus vpn;
            final ConnectionStatus proxy;

            private Connection(Builder builder) {
                type = builder.type;
                vpn = builder.vpn;
                proxy = builder.proxy;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private ConnectionType type;
                private ConnectionStatus vpn;
                private ConnectionStatus proxy;

                private Builder() {
                }

                public Builder setType(ConnectionType value) {
                    type = value;
                    return this;
                }

                public Builder setVpn(ConnectionStatus value) {
                    vpn = value;
                    return this;
                }

                public Builder setProxy(ConnectionStatus value) {
                    proxy = value;
                    return this;
                }

                public Connection build() {
                    return new Connection(this);
                }
            }
        }
    }
}
