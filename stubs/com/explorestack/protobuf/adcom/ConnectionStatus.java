// BidMachine's AdCOM protobuf enum com.explorestack.protobuf.adcom.ConnectionStatus (ad SDK, not
// rebuilt): whether a VPN or a proxy is in use, as ConnectionUtils sets it.
package com.explorestack.protobuf.adcom;

public enum ConnectionStatus {
    CONNECTION_STATUS_UNDEFINED,
    CONNECTION_STATUS_ENABLED,
    CONNECTION_STATUS_DISABLED
}
