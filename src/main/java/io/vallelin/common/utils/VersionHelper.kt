/*
 * Caches the full SDK version, so getFullSdkVersion's reflection lookup runs once per process.
 */
package io.vallelin.common.utils

object VersionHelper {

    /**
     * Volatile makes the value written inside the lock visible to threads that read it without
     * locking.
     */
    @Volatile private var SDK_VERSION: String? = null

    // Lazily resolved once, with double-checked locking.
    @JvmStatic
    fun sdkVersion(): String {

        if (SDK_VERSION == null) {
            synchronized(this) {
                if (SDK_VERSION == null) {
                    val sdkVersion = getFullSdkVersion()
                    SDK_VERSION = sdkVersion
                }
            }
        }
        return SDK_VERSION!!
    }
}
