package com.cyleren

import android.os.Bundle
import org.json.JSONArray

/**
 * The result of one of the SDK's HTTP requests ([ResponseResult], [StatusResult], [ErrorResult]).
 * Its companion holds the SDK's helpers for message bundles and buffers.
 */
abstract class BundleHelper {
    companion object {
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
}

/** A response with its body and headers. */
class ResponseResult(val body: ByteArray, val headers: Map<String?, List<String>>?) : BundleHelper()

/** A request that failed with [error]; [kind] tells which failure. */
class ErrorResult(val error: Exception, val kind: Int) : BundleHelper()

/** A request that ended without a body: the server had nothing new, or it could not be reached. */
sealed class StatusResult : BundleHelper() {
    object NOT_MODIFIED : StatusResult()

    object CONNECTION_ERROR : StatusResult()
}
