package io.cloudx.sdk.internal.httpclient

/**
 * maxAttempts includes the first try. For example, Constant(maxRetries = 2) gives 3 attempts.
 */
sealed class RetryStrategy {

    /**
     * Maximum total attempts, including the initial attempt and retries.
     */
    abstract val maxAttempts: Int

    /**
     * Retry strategy with a constant delay between attempts.
     * @param maxRetries Maximum number of retry attempts (not including the initial attempt). Must be >= 0.
     * @param delayMs The constant delay between retries in milliseconds.
     * @param randomizationMs Randomization factor in milliseconds, default is 1000L.
     */
    data class Constant(val maxRetries: Int, val delayMs: Long = 1000L, val randomizationMs: Long = 1000L) :
        RetryStrategy() {
        /**
         * A negative maxRetries throws IllegalArgumentException at construction.
         */
        init {
            require(maxRetries >= 0) { "maxRetries must be >= 0" }
        }

        /**
         * maxRetries = 0 gives 1 attempt, the same as None.
         */
        override val maxAttempts: Int get() = maxRetries + 1
    }

    /**
     * Retry strategy with exponential backoff between attempts.
     * @param maxRetries Maximum number of retry attempts (not including the initial attempt). Must be >= 0.
     * @param baseDelayMs The base delay between retries in milliseconds.
     * @param maxDelayMs The maximum delay between retries in milliseconds.
     */
    data class Exponential(val maxRetries: Int, val baseDelayMs: Long = 1000L, val maxDelayMs: Long = 30_000L) :
        RetryStrategy() {
        /**
         * A negative maxRetries throws IllegalArgumentException at construction.
         */
        init {
            require(maxRetries >= 0) { "maxRetries must be >= 0" }
        }

        override val maxAttempts: Int get() = maxRetries + 1
    }

    /**
     * No retries. Performs the request once and does not attempt any retries.
     */
    object None : RetryStrategy() {
        override val maxAttempts: Int get() = 1
    }
}
