package com.obrazo.sdk.speedtestvideo

import android.os.Build

/**
 * The running Android version, as the video test view asks for it.
 */
object AndroidVersion {
    fun isAfter23(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.M
}
