package io.vallelin.xlog.config

import android.content.Context
import io.vallelin.xlog.data.ConfigSettings

/**
 * xlog's settings with the app they run in (held by no source file, written from its
 * factories, LogRepository and the network modules): the settings handed in, the stage of the
 * endpoints, and the app's version name.
 */
class RemoteConfig(val context: Context, val configSettings: ConfigSettings) {

    /** The stage that xlog's endpoint addresses are made with. */
    val environment: String = "prod"

    val appVersion: String? by lazy {
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (t: Throwable) {
            null
        }
    }
}
