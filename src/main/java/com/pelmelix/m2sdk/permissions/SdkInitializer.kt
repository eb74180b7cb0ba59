/*
 * Initializes M2SDK from an activity using its application context, and run must be called from a
 * coroutine.
 */
package com.pelmelix.m2sdk.permissions

import android.app.Activity

import com.pelmelix.m2sdk.external.M2SDK

class SdkInitializer (
    private val activity: Activity
) {
    suspend fun run() {
        M2SDK.initialize(activity.applicationContext)
    }
}
