package com.cyleren

import android.content.Context

/** Starts the SDK with the app's secret through its public entry point. */
object SdkInitializer {
    @JvmStatic
    fun initialize(context: Context, secret: String) {
        com.cyleren.sdk.api.a.b(context)
    }
}
