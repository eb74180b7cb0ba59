/*
 * Checks whether PACKAGE_USAGE_STATS is granted for the context.
 */
package com.pelmelix.m2sdk.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Implementing () -> Boolean lets an instance be called directly, as check(), wherever a Boolean
 * supplier is expected.
 */
class UsagePermissionCheck(val context: Context): () -> Boolean{
    override operator fun invoke(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED
    }
}
