package com.ixdatra.extensions

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build

/** The package's application info, through the flags form that each API level takes. */
fun PackageManager.getCompatApplicationInfo(packageName: String, flags: Int): ApplicationInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        getApplicationInfo(packageName, flags)
    }
