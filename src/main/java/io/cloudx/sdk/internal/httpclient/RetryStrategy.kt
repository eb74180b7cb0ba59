package io.cloudx.sdk.internal.httpclient

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.util.withIOContext
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.random.Random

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

/**
 * Calculates the delay before a retry attempt.
 */
private fun calculateDelay(
    strategy: RetryStrategy,
    attempt: Int,
    retryAfterMs: Long? = null
): Long {
    // A Retry-After value from the server replaces the strategy's delay and its jitter.
    // parseRetryAfter has already capped it at 30 seconds.
    retryAfterMs?.let { return it }

    return when (strategy) {
        is RetryStrategy.Constant -> {
            strategy.delayMs + if (strategy.randomizationMs > 0) {
                // Random.nextLong throws when the bound is not positive, so the jitter is drawn
                // only when randomizationMs > 0. The result falls in 0 until randomizationMs.
                Random.nextLong(strategy.randomizationMs)
            } else {
                0
            }
        }

        is RetryStrategy.Exponential -> {
            // Attempt is 0-indexed, so the first retry waits baseDelayMs. With base 1000, attempt
            // 3 gives 1000 * 8 = 8000, then capped at maxDelayMs.
            val exponentialDelay = minOf(
                strategy.baseDelayMs * 2.0.pow(attempt).toLong(),
                strategy.maxDelayMs
            )
            // The +1 keeps the bound positive when exponentialDelay is under 10. For 8000 the
            // jitter falls in 0..800.
            val jitter = Random.nextLong(exponentialDelay / EXPONENTIAL_JITTER_DIVISOR + 1)
            exponentialDelay + jitter
        }

        is RetryStrategy.None -> 0
    }
}

/**
 * Waits before a retry attempt.
 *
 * @param retry The retry strategy
 * @param attempt Current attempt number (0-indexed)
 * @param responseCode HTTP response code, nullable if retrying due to error
 * @param retryAfterMs Suggested delay from Retry-After header
 */
private suspend fun delayBeforeRetry(
    retry: RetryStrategy,
    attempt: Int,
    responseCode: Int? = null,
    retryAfterMs: Long? = null
) {
    val delayMs = calculateDelay(retry, attempt, retryAfterMs)
    val reason = responseCode?.let { "HTTP $it" } ?: "error"
    // The wait comes before the next attempt, so attempt 0 logs as "Attempt 2".
    logger.d("Attempt ${attempt + 2}/${retry.maxAttempts} after $reason, waiting ${delayMs}ms")
    delay(delayMs)
}

/**
 * Executes an HTTP request through Firebase Performance monitoring.
 *
 * @receiver The OkHttpClient to use
 * @param request The request to execute
 * @param timeoutMs Optional timeout override in milliseconds. If null, uses client's default timeout.
 */
private fun OkHttpClient.executeCall(request: Request, timeoutMs: Long?): Response {
    val baseCall = newCall(request)

    val call = if (timeoutMs != null) {
        baseCall.apply {
            // This timeout applies to this call only and leaves the client's defaults unchanged.
            timeout().timeout(timeoutMs, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
    } else {
        baseCall
    }

    return FirebasePerfOkHttpClient.execute(call)
}

/**
 * Executes an HTTP request on IO dispatcher with optional retry support.
 * Each call is executed through Firebase Performance monitoring.
 * If retry is None (default), executes once with no retry logic.
 *
 * @receiver The OkHttpClient to use
 * @param request The request to execute
 * @param retry Retry strategy (None for single attempt, Exponential/Constant for retries)
 * @param timeoutMs Optional timeout override in milliseconds. If null, uses client's default timeout.
 */
suspend fun OkHttpClient.executeWithRetry(
    request: Request,
    retry: RetryStrategy = RetryStrategy.None,
    timeoutMs: Long? = null
) = withIOContext {
    var lastException: IOException? = null

    repeat(retry.maxAttempts) { attempt ->
        val isLastAttempt = attempt == retry.maxAttempts - 1

        try {
            val response = executeCall(request, timeoutMs)

            // On the last attempt a retryable status such as 503 is returned to the caller, not
            // thrown.
            if (!shouldRetry(response.code) || isLastAttempt) {
                return@withIOContext response
            }

            val responseCode = response.code
            // The header is read before close() so it is still available.
            val retryAfterMs = parseRetryAfter(response)
            // The discarded response is closed before waiting so its connection is released during
            // the delay.
            response.close()
            delayBeforeRetry(retry, attempt, responseCode, retryAfterMs)
        } catch (e: InterruptedIOException) {
            // Timeout or interrupt - propagate immediately.
            // InterruptedIOException covers SocketTimeoutException and thread interrupts.
            throw e
        } catch (e: IOException) {
            lastException = e
            // There is no wait after the final failure. The loop ends and the exception is
            // rethrown.
            if (!isLastAttempt) {
                delayBeforeRetry(retry, attempt)
            }
        }
    }

    if (retry.maxAttempts > 1) {
        logger.w("Request failed after ${retry.maxAttempts} attempts")
    }
    // This is reached only when the last attempt threw an IOException, because any response on the
    // last attempt is returned.
    throw lastException!!
}

/** Maximum Retry-After delay to respect, even if server requests longer. */
private const val MAX_RETRY_AFTER_MS = 30_000L

/**
 * Parses the Retry-After header value.
 * Supports delay-seconds format (integer seconds). HTTP-date format is not supported.
 *
 * @return Delay in milliseconds, capped at [MAX_RETRY_AFTER_MS], or null if not present/invalid
 */
private fun parseRetryAfter(response: Response): Long? {
    val header = response.header("Retry-After") ?: return null

    // A value of "120" becomes 120000 ms, then is capped to 30000. Non-integer values yield null.
    val result = header.toLongOrNull()?.times(1000)?.coerceAtMost(MAX_RETRY_AFTER_MS)

    if (result != null) {
        logger.d("Using Retry-After header: ${header}s")
    } else {
        // Header present but not a valid integer (e.g. HTTP-date format not supported)
        logger.d("Ignoring unparseable Retry-After: $header")
    }

    return result
}

/**
 * Determines if a response should trigger a retry.
 * Retries on: 5xx (server errors), 429 (rate limited), 408 (request timeout)
 */
private fun shouldRetry(statusCode: Int): Boolean {
    // 408 and 429 are the only 4xx codes retried. Other client errors return at once.
    return statusCode in 500..599 ||
            statusCode == 429 ||
            statusCode == 408
}

// =============================================================================
// Configuration Constants
// =============================================================================

private val logger: CloudXLogger = CXLogger.forComponent("HttpRetry")

/** Divisor for jitter calculation (jitter range = exponentialDelay / this value). */
private const val EXPONENTIAL_JITTER_DIVISOR = 10
