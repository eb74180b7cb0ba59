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

    /** CellSignalStrengthLte's CQI, RSRP, RSRQ and RSSNR readers (API 26). */
    @JvmStatic
    fun hasSignalQualityApi(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /** CellSignalStrengthLte.getRssi (API 29). */
    @JvmStatic
    fun hasRssiApi(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** The additional PLMNs of LTE and NR identities and WCDMA's Ec/No (API 30). */
    @JvmStatic
    fun hasAdditionalPlmnApi(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /** CellInfo.getTimestampMillis (API 30). */
    @JvmStatic
    fun hasTimestampMillis(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /** The CSI readings of NR and LTE's CQI table index (API 31, the later of the two). */
    @JvmStatic
    fun hasCsiApi(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
