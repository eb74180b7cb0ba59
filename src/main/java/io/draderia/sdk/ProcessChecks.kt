package io.draderia.sdk

import android.app.ActivityManager
import android.content.Context

/**
 * Shared predicates for process-state checks.
 */
internal object ProcessChecks {

    /**
     * Check if the process at [info] belongs to our own application.
     *
     * Null or empty process names are treated as belonging to our app.
     */
    fun isOwnProcess(
        info: ActivityManager.RunningAppProcessInfo,
        context: Context,
    ): Boolean = info.processName.isNullOrEmpty() || info.processName == context.packageName
}
