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
}
