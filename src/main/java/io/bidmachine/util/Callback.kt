package io.bidmachine.util

/** Receives one value: what MiscUtils.notifyIfNotNull hands on, or whether a deep link opened. */
fun interface Callback {
    fun execute(value: Any)
}
