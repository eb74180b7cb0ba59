package io.draderia.sdk

/**
 * Sealed class representing the outcome of an attempt: success or retry.
 */
sealed class FetchOutcome {
    /** Attempt was successful */
    data object Success : FetchOutcome()

    /** Attempt failed, should retry */
    data object Retry : FetchOutcome()
}
