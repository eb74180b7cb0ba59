/*
 * Reads a string value from the app's manifest meta-data. getValueWithKey wraps
 * getApiKeyWithException, logging a failed lookup as a warning and returning null. Both methods
 * default their ApplicationInfo to one from provideApplicationInfo, so callers may pass one they
 * already hold.
 */
package io.vallelin.common.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log

object MyManifestUtils {

    /**
     * GET_META_DATA is needed because without it ApplicationInfo.metaData is null and every lookup
     * fails.
     */
    fun provideApplicationInfo(context: Context): ApplicationInfo?
            = context.packageManager?.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)


    fun getValueWithKey(context: Context,
                        key: String,
                        info: ApplicationInfo? = provideApplicationInfo(context)): String? {

        return try {
            getApiKeyWithException(context, key, info)
        } catch (t: Throwable) {
            Log.w("XDK", t.localizedMessage
                    ?: "Make sure you have declared the correct apiKey in your manifest for your app.")
            null
        }
    }

    @Throws(IllegalStateException::class, Throwable::class)
    fun getApiKeyWithException(context: Context,
                               key: String,
                               info: ApplicationInfo? = provideApplicationInfo(context)): String {
        val msg = "Make sure you have declared the apiKey in your manifest for your app."
        // A null info, a missing bundle, an absent key or a non-string value all give null here
        // and end in the exception.
        val maybeKey = info?.metaData?.getString(key, null)
        return maybeKey ?: throw IllegalStateException(msg)
    }
}
