package com.cyleren

import android.os.Bundle
import org.json.JSONArray

/** Helpers for the SDK's message bundles and its buffers. */
object BundleHelper {
    const val EXECUTION_TYPE = "EXECUTION_TYPE"

    /** Marks the message with the kind of task it asks for. */
    @JvmStatic
    fun putMessageType(bundle: Bundle, type: MessageType) {
        bundle.putString(EXECUTION_TYPE, type.name)
    }

    /** Unparcels the extras, so a bad parcel fails here (BadParcelableException) before any read. */
    @JvmStatic
    fun sanitize(bundle: Bundle) {
        bundle.size()
    }

    /** Overwrites a buffer that held secret bytes. */
    @JvmStatic
    fun wipe(bytes: ByteArray?) {
        bytes?.fill(0)
    }

    @JvmStatic
    fun toJsonArray(values: List<*>): JSONArray = JSONArray(values)
}
