package io.vallelin.locs.xdk.utils

import android.content.Context
import android.content.SharedPreferences
import io.vallelin.common.storage.CustomPreferenceManager

/**
 * The SDK's preferences that AndroidXDK keeps its consent cache and advertising id in.
 */
object SharedPrefsUtil {
    fun provideSharedPrefs(context: Context): SharedPreferences =
        CustomPreferenceManager.getDefaultSharedPreferences(context)
}
