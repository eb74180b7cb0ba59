// Minified name io.ktor.client.plugins.k: the default transformers' logger; a.i logs a trace
// message to the device log.
package io.ktor.client.plugins

import android.util.Log

object k {
    @JvmField
    val a = Trace()

    class Trace {
        fun i(message: String) {
            Log.v("DefaultTransformers", message)
        }
    }
}
