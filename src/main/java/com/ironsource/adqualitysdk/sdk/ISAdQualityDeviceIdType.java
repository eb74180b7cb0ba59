// Written for the build: the ad quality SDK's kind of device id, missing from the
// first commit; DeviceIdConfig keeps one and no caller names a kind.
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityDeviceIdType {
}
