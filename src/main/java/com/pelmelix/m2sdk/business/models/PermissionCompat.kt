package com.pelmelix.m2sdk.business.models

import android.content.Context
import android.content.pm.PackageManager

/**
 * Permission checks through the package manager, for when the context's own check fails.
 */
object PermissionCompat {
    /**
     * Whether the app holds [permission] (PackageManager.PERMISSION_GRANTED or _DENIED);
     * [packageManager] must not be null, [description] names it when it is.
     */
    @JvmStatic
    fun checkPermission(packageManager: PackageManager?, description: String, context: Context, permission: String): Int =
        requireNotNull(packageManager) { description }.checkPermission(permission, context.packageName)
}
