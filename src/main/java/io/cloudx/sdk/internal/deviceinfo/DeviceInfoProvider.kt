package io.cloudx.sdk.internal.deviceinfo

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import io.cloudx.sdk.internal.util.ContextSingleton

/** The device as the SDK describes it in requests and in its user agent. */
data class DeviceInfo(
    val manufacturer: String,
    val model: String,
    val osVersion: String,
    val isTablet: Boolean,
)

class DeviceInfoProvider(private val context: Context) {

    fun getDeviceInfo(): DeviceInfo = DeviceInfo(
        manufacturer = Build.MANUFACTURER.orEmpty(),
        model = Build.MODEL.orEmpty(),
        osVersion = Build.VERSION.RELEASE.orEmpty(),
        // Large and extra-large screens count as tablets.
        isTablet = (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE,
    )

    companion object {
        private val singleton = ContextSingleton { DeviceInfoProvider(it) }
        fun instance(context: Context): DeviceInfoProvider = singleton[context]
    }
}
