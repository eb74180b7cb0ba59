package io.vallelin.bluetoothscanning.utils

import android.os.Build

/**
 * The platform versions that pick a BLE scanner (held by no source file, written from
 * ObserveBleScanDataSubscriber): the adapter's LE scan on API 18-20, the LE scanner from 21.
 */
object AndroidApiUtils {

    @JvmStatic
    fun is18Through20(): Boolean = Build.VERSION.SDK_INT in 18..20

    @JvmStatic
    fun is21AndAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
}
