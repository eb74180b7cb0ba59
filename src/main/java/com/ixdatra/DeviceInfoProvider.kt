/*
 * Takes a snapshot of the device when create is called, so later locale or time zone changes need
 * another call.
 */
package com.ixdatra

import android.os.Build
import java.util.Locale
import java.util.TimeZone

internal object DeviceInfoProvider {
    fun create(): DeviceInfo {
        // Arguments are positional and follow DeviceInfo's constructor order; os is always the
        // literal "android".
        return DeviceInfo(
            Locale.getDefault().country,
            Build.DEVICE,
            EmulatorDetector.isEmulator(),
            Build.FINGERPRINT,
            Locale.getDefault().language,
            Build.MANUFACTURER,
            Build.MODEL,
            "android",
            Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT,
            TimeZone.getDefault().id,
        )
    }
}
