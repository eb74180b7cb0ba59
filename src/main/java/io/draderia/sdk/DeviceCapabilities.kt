package io.draderia.sdk

import android.os.Build

/**
 * The platform levels the SDK's readers branch on, written from its callers (PackageInfoFetcher,
 * VersionCodeUtils, CellIdentityUtils, SubscriptionInfoMapper, LocationMapper): each is true from
 * the API level its name gives.
 */
object DeviceCapabilities {
    @JvmStatic
    fun isAtLeastO(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    @JvmStatic
    fun isAtLeastP(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    @JvmStatic
    fun isQOrNewer(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    fun isSOrNewer(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    @JvmStatic
    fun isAtLeastT(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
