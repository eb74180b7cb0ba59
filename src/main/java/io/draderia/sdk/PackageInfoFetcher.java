/*
 * Fetches PackageInfo through whichever getPackageInfo overload the device supports, passing the
 * same flag value either way.
 */
package io.draderia.sdk;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageInfoFetcher {
    public static final PackageInfo fetchPackageInfo(PackageManager packageManager, String str, Number number) throws PackageManager.NameNotFoundException {
        if (DeviceCapabilities.isAtLeastT()) {
            // This path reads the flags as a long; the path below narrows them with intValue.
            return packageManager.getPackageInfo(str, PackageManager.PackageInfoFlags.of(number.longValue()));
        }
        return packageManager.getPackageInfo(str, number.intValue());
    }
}
