package com.pelmelix.m2sdk.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

/**
 * The runtime permissions the SDK's collection rests on, as granted to this app.
 */
object PermissionChecker {
    private fun granted(context: Context, permission: String): Boolean =
        context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /** Fine or coarse location. */
    @JvmStatic
    fun isLocationGranted(context: Context): Boolean =
        granted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
            granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    @JvmStatic
    fun isReadPhoneStateGranted(context: Context): Boolean =
        granted(context, Manifest.permission.READ_PHONE_STATE)

    @JvmStatic
    fun hasPhoneStatePermission(context: Context): Boolean = isReadPhoneStateGranted(context)
}
