/*
 * Guesses whether the app runs on an emulator by matching Build fields against fixed marker
 * strings. A match on any one marker is enough.
 */
package com.ixdatra

import android.os.Build

internal object EmulatorDetector {
    fun isEmulator(): Boolean {
        // The check is heuristic. Brand and device must both start with "generic" to count as one
        // match.
        return (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.BOARD == "QC_Reference_Phone"
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HOST.startsWith("Build")
                || ((Build.BRAND.startsWith("generic")
                && Build.DEVICE.startsWith("generic")))
                || "google_sdk" == Build.PRODUCT)
    }
}
