package io.cloudx.sdk

/**
 * Hears the outcome of one arbiter run (written from its caller, the arbiter coordinator): the
 * winning platform and bid, or the client-side fallback's pick.
 */
fun interface CloudXArbiterListener {
    fun onCompleted(result: CloudXArbiterResult)
}
