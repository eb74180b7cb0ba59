/*
 * Returns the app version code, using the long getter when isAtLeastP() holds and the int field
 * otherwise.
 */
package io.draderia.sdk;

import android.content.pm.PackageInfo;

public abstract class VersionCodeUtils {
    public static final long getVersionCode(PackageInfo packageInfo) {
        return DeviceCapabilities.isAtLeastP() ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
    }
}
