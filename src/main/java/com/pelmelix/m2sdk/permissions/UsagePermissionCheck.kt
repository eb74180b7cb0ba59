/*
 * Reports whether this app may read usage statistics by asking the app-ops service about its own
 * uid and package, as a callable returning a Boolean.
 */
package com.pelmelix.m2sdk.permissions

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import androidx.core.content.ContextCompat

class UsagePermissionCheck(val context: Context): () -> Boolean{
    override operator fun invoke(): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        // With no explicit app-op decision, the permission grant decides instead.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED
        }
        // Only an explicit allow counts; every other mode yields false.
        return mode == AppOpsManager.MODE_ALLOWED
    }
}
