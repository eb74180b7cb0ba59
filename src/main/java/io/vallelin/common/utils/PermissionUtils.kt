/*
 * Checks location permission: PermissionUtils negates the top-level check, so it reports the
 * permission as missing only when neither fine nor coarse location is granted.
 */
package io.vallelin.common.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

/**
 * True when the app holds fine or coarse location permission.
 */
fun locationPermissionGranted(context: Context): Boolean =
    context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

object PermissionUtils {
    /**
     * Holding coarse permission alone counts as granted, so this returns false in that case.
     */
    fun locationPermissionNotGranted(context: Context): Boolean = !locationPermissionGranted(context)
}
