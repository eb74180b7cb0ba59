// Stand-in for the Signal SDK's public entry point com.cyleren.sdk.api.a, whose core (SdkHolder,
// the task dispatcher, the collectors) is in no source file. It keeps the started state the
// app asks about (a), starts nothing (b only records the start) and reports whether the SDK was
// initialised in this process (a_3, never set here).
package com.cyleren.sdk.api

import android.content.Context

object a {
    @JvmField
    var a_3: Boolean = false

    private var started = false

    @JvmStatic
    fun a(context: Context): Boolean = started

    @JvmStatic
    fun b(context: Context) {
        started = true
    }
}
