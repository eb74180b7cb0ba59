package com.garlano.mytunerlib.callbacks

/**
 * The callbacks that AppDependencies hands to its flow collectors (BackgroundTask branch 0), one
 * per kind. The app's sources hold none of their bodies: each throws
 * UnsupportedOperationException naming itself until the file that brings in its caller writes it.
 */
public class FlowCallbacks(public val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        throw UnsupportedOperationException("FlowCallbacks kind $kind: no body in the source")

    public companion object {
        @JvmField
        public val ON_EMIT: FlowCallbacks = FlowCallbacks(0)
    }
}
