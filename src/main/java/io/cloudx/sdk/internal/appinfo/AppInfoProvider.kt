package io.cloudx.sdk.internal.appinfo

import android.content.Context
import io.cloudx.sdk.internal.util.ContextSingleton

/** The app's own identity as the renderer reports it to creatives. */
class AppInfoProvider(private val context: Context) {

    /** The package the app runs under. */
    fun effectivePackageName(): String = context.packageName

    companion object {
        private val singleton = ContextSingleton { context -> AppInfoProvider(context) }
        fun instance(context: Context) = singleton[context]
    }
}
