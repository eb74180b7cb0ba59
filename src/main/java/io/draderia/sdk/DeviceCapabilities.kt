package io.draderia.sdk

import android.os.Build

/**
 * The platform levels the SDK's readers branch on, written from its callers (PackageInfoFetcher,
 * VersionCodeUtils, CellIdentityUtils, SubscriptionInfoMapper): each is true from the API level its
 * name gives.
 */
object DeviceCapabilities {
    @JvmStatic
    fun isAtLeastP(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    @JvmStatic
    fun isQOrNewer(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    fun isAtLeastT(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
