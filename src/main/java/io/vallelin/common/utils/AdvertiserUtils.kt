package io.vallelin.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.vallelin.common.storage.CustomPreferenceManager
import io.vallelin.xlog.XLog

/**
 * The device's advertising id (held by no source file, written from AndroidXDK and
 * AppModule): asked from Play services (which blocks: not on the main thread) and kept in the
 * given preferences, so that the last known id answers when Play services can't. Null when the
 * user limits ad tracking or no id was ever had.
 */
object AdvertiserUtils {

    private const val KEY_GAID = "xm.gaid"

    @JvmStatic
    @JvmOverloads
    fun getGoogleAdvertisingId(
        context: Context,
        sharedPreferences: SharedPreferences = CustomPreferenceManager.getDefaultSharedPreferences(context)
    ): String? {
        return try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val id = info.id?.takeUnless { info.isLimitAdTrackingEnabled }
            sharedPreferences.edit().putString(KEY_GAID, id).apply()
            id
        } catch (t: Throwable) {
            XLog.d(t)
            sharedPreferences.getString(KEY_GAID, null)
        }
    }
}
