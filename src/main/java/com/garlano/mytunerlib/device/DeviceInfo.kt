/*
 * Holds device and app details as a BaseEntry that is also Telemetry; callers supply the
 * constructor values, and the Android version, model and manufacturer are read from Build when
 * each instance is created.
 */
package com.garlano.mytunerlib.device

import android.os.Build
import com.garlano.mytunerlib.core.config.entries.base.BaseEntry
import com.garlano.mytunerlib.core.telemetry.Telemetry
import com.garlano.mytunerlib.model4.ExecutorHolder
import kotlin.jvm.Transient

data class DeviceInfo(
    val stickerTags: List<String>,
    val appVersionName: String?,
    val systemLanguage: String,
    val simCountryCode: String?,
    val networkCountryCode: String,
    val screenDensity: Int,
    val permissions: List<String?>,
    val advertisingId: String,
    @Transient val executor: ExecutorHolder
) : BaseEntry(), Telemetry {
    /**
     * Set in the class body, so these three fields are left out of the data-class equals, copy and
     * toString.
     */
    val androidVersion: String = Build.VERSION.RELEASE
    val device: String = Build.MODEL
    val manufacturer: String = Build.MANUFACTURER

    // The device fields take part in the hash in their declared place
    override fun hashCode(): Int {
        // Folds each field in with factor 31, a null counting as 0, including the three Build
        // fields and the @Transient executor; equals compares only constructor values, which stays
        // consistent because Build values do not change within one process.
        var result = stickerTags.hashCode()
        result = result * 31 + (appVersionName?.hashCode() ?: 0)
        result = result * 31 + systemLanguage.hashCode()
        result = result * 31 + (simCountryCode?.hashCode() ?: 0)
        result = result * 31 + networkCountryCode.hashCode()
        result = result * 31 + androidVersion.hashCode()
        result = result * 31 + screenDensity.hashCode()
        result = result * 31 + device.hashCode()
        result = result * 31 + manufacturer.hashCode()
        result = result * 31 + permissions.hashCode()
        result = result * 31 + advertisingId.hashCode()
        result = result * 31 + executor.hashCode()
        return result
    }
}
