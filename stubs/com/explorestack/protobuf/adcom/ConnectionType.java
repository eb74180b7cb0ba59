// BidMachine's AdCOM protobuf enum com.explorestack.protobuf.adcom.ConnectionType (ad SDK, not
// rebuilt): the network type that ConnectionUtils is handed; no caller in the build names a value.
package com.explorestack.protobuf.adcom;

public enum ConnectionType {
}
