package com.welnevo.sdk.domain

import android.content.Context
import android.os.Build

/**
 * The SDK's front, written from its caller (OpenSignalWrapper): whether the device's Android
 * runs the SDK ([a]) and whether data collection is on (the consent the SDK last kept).
 */
object WelneVoSdk {

    @JvmField
    val a: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    @JvmStatic
    fun isDataCollectionEnabled(context: Context): Boolean =
        context.applicationContext.getSharedPreferences("com.welnevo.sdk", Context.MODE_PRIVATE)
            .getBoolean("CONSENT_GIVEN", false)
}
