package io.bidmachine.util

/** Receives a value that MiscUtils.notifyIfNotNull hands on. */
fun interface Callback {
    fun execute(value: Any)
}
