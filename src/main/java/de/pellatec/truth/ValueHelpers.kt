package de.pellatec.truth

import android.util.Log

/** Logging for the parsers (e.g. the WAV chunk reader skipping an unknown chunk). */
object ValueHelpers {
    @JvmStatic
    fun logMessage(message: String, value: Any?) {
        Log.w("GeoTruth", message + value)
    }
}
