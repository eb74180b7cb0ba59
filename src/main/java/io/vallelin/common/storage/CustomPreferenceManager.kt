package io.vallelin.common.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's preferences apart from the app's default ones (held by no source file, written
 * from its callers): the main config and debug flags, and the init state (enabled, last init).
 */
object CustomPreferenceManager {

    @JvmStatic
    fun getDefaultSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("io.vallelin.preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getSharedPreferencesInitState(context: Context): SharedPreferences =
        context.getSharedPreferences("io.vallelin.initState", Context.MODE_PRIVATE)
}
