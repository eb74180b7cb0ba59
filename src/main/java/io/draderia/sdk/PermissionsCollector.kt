package io.draderia.sdk

import android.content.Context
import android.content.pm.PackageManager

/**
 * The app's permissions as the SDK reports them, written from its caller
 * LocationPermissionProvider: the permissions the app's manifest requests (none when the package
 * cannot be read).
 */
object PermissionsCollector {
    fun getRequestedPermissions(context: Context): List<String> =
        PackageInfoUtils.getPackageInfo(context, PackageManager.GET_PERMISSIONS)
            ?.requestedPermissions?.toList() ?: emptyList()
}
