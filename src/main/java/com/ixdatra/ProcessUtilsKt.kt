package com.ixdatra

import android.app.ActivityManager
import android.content.Context

/**
 * Checks whether the specified app process is the main process of the app package.
 */
fun ActivityManager.RunningAppProcessInfo.isMainProcess(context: Context): Boolean =
    processName.isNullOrEmpty() || processName == context.packageName
