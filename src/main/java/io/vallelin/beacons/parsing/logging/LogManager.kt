package io.vallelin.beacons.parsing.logging

import android.util.Log

/**
 * The beacon parser's debug log (held by no source file, written from DistanceModel): the
 * message formatted with its arguments, to the platform log under the given tag.
 */
object LogManager {

    @JvmStatic
    fun d(tag: String, message: String, vararg args: Any?) {
        Log.d(tag, if (args.isEmpty()) message else String.format(message, *args))
    }
}
