package io.ipinfo.device.models

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException

internal class AdvertisingIdLoader(private val context: Context) {

    /**
     * Returns null for the listed failures and an empty string when the service returns no id. Any
     * other exception propagates to the caller.
     */
    suspend fun load(): String? = try {
        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        adInfo.id ?: ""
    } catch (e: Exception) {
        when (e) {
            is IOException,
            is GooglePlayServicesRepairableException,
            is IllegalStateException,
            is GooglePlayServicesNotAvailableException,
            -> null
            else -> throw e
        }
    }
}
