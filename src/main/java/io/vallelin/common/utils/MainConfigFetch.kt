/*
 * Loads MainConfig from the JSON stored under xm.mainConfig in the default preferences, falling
 * back to a default MainConfig when nothing is stored.
 */
package io.vallelin.common.utils

import android.content.Context
import com.google.gson.Gson
import io.vallelin.common.config.MainConfig
import io.vallelin.common.storage.CustomPreferenceManager
import io.vallelin.xlog.XLog

object MainConfigFetch {

    fun getConfig(context: Context): MainConfig {

        return when (val json = CustomPreferenceManager.getDefaultSharedPreferences(context)
            .getString("xm.mainConfig", null)) {
            null -> MainConfig()
            else -> {
                // A parse failure is logged and gives the default, and the elvis covers fromJson
                // returning null.
                try {
                    Gson().fromJson(json, MainConfig::class.java)
                } catch (t: Throwable) {
                    XLog.w(t)
                    MainConfig()
                } ?: MainConfig()
            }
        }
    }
}
