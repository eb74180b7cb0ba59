package io.vallelin.networkmodule.data

/**
 * How sending a GDPR opt-in choice ended: whether the server took it, and any error. OptantsRepository
 * names the flag isSuccessful, AndroidXDK reads it as success.
 */
data class OptChoiceResult(val isSuccessful: Boolean, val throwable: Throwable? = null) {
    val success: Boolean get() = isSuccessful
}
