// Written for the build: the ad quality SDK's kind of device id, held by no
// source file; DeviceIdConfig keeps one and no caller names a kind.
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityDeviceIdType {
}
