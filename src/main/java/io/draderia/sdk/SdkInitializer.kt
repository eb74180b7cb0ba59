/*
 * Saves the application context on each init call and, when logging is enabled and the gate
 * allows, logs the SDK version with package name and install id.
 */
package io.draderia.sdk

import android.content.Context
import java.util.UUID

/** Stores the application context and logs the SDK version once. */
internal object SdkInitializer {
    private val gate = OneShotFlag()

    fun init(context: Context) {
        Draderia.context = context.applicationContext

        // The context is already stored above, so disabling logging only skips the log line.
        if (!LogSettings.isEnabled(context)) return

        if (gate.trySet()) {
            val preferences = context.getSharedPreferences("io.draderia.sdk", Context.MODE_PRIVATE)
            val uuid = preferences.getOrPutString("uuid") { UUID.randomUUID().toString() }
            DraderiaLog.i("Draderia SDK v1.1.3" +
                " (appId = ${context.packageName}, installId = $uuid)")
        }
    }
}
