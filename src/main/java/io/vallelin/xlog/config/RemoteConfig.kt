package io.vallelin.xlog.config

import android.content.Context
import io.vallelin.xlog.data.ConfigSettings

/**
 * xlog's settings with the app they run in (absent from the first commit, written from its
 * factories and LogRepository): the settings handed in, and the app's version name.
 */
class RemoteConfig(val context: Context, val configSettings: ConfigSettings) {

    val appVersion: String? by lazy {
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (t: Throwable) {
            null
        }
    }
}
