package com.ixdatra

import android.content.Context
import android.content.SharedPreferences

object DeviceIdentity {
    private fun generateUuid() = IdGenerator.newRandomId()
    private val prefsLazy = lazy { createPrefs() }

    private fun createPrefs(): SharedPreferences =
        Ixdatra.context.getSharedPreferences("com.ixdatra", Context.MODE_PRIVATE)

    private val prefs by prefsLazy

    /**
     * Read when the object is first used, so Ixdatra.context must be set before that.
     */
    val uuid = prefs.getStringOrPut("uuid") { generateUuid() }
}
