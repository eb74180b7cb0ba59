package com.cyleren

import android.os.Bundle

/** The minified message helper; it hands on to [BundleHelper]. */
object f0 {
    /** Marks the message with the kind of task it asks for. */
    @JvmStatic
    fun w(bundle: Bundle, type: MessageType) = BundleHelper.putMessageType(bundle, type)

    /** The kind of task a message that no branch handled asked for, or null. */
    @JvmStatic
    fun p(bundle: Bundle?): String? = bundle?.getString(BundleHelper.EXECUTION_TYPE)

    /** Closes a stream, ignoring a failure to close and a missing stream. */
    @JvmStatic
    fun x(closeable: java.io.Closeable?) {
        try {
            closeable?.close()
        } catch (e: java.io.IOException) {
        }
    }

    /** Sleeps; an interrupt ends the sleep and stays set, so the caller's loop sees it. */
    @JvmStatic
    fun v(millis: Long) {
        try {
            Thread.sleep(millis)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
    }
}
