/*
 * Holds device identification settings as public fields: the account, device and advertising ids,
 * the tracking and debug flags, the id type and extra values, plus one synchronized getter.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.Map;

public final class DeviceIdConfig {
    public static int cursor;
    public static int parity = 1;
    public static final byte[] cipherData = {};
    public String accountId;
    public String deviceId;
    public boolean debugMode;
    public String advertisingId;
    public boolean trackingEnabled;
    public ISAdQualityDeviceIdType deviceIdType;
    public Map extras;
    public boolean limitAdTracking;

    /**
     * Reads the id under this instance's lock and also updates the shared static cursor.
     */
    public final synchronized String getDeviceId() {
        int seed = DeviceIdConfig.parity;
        String deviceId = this.deviceId;
        cursor = (seed + 39) % 128;
        return deviceId;
    }
}
