/*
 * Turns OkHttp calls into CXResult values for the SDK. Both executeRequest overloads switch to the
 * IO context and run the request through executeWithRetry. They close the response with use and
 * map its status: 200 goes to onOk, 204 goes to onNoContent or a bare success, and other codes
 * become network error codes with the body in the message. Thrown exceptions become timeout,
 * network or internal failures, but cancellation is rethrown.
 */
package io.cloudx.sdk.internal.httpclient

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.toFailure
import io.cloudx.sdk.internal.util.toSuccess
import io.cloudx.sdk.internal.util.withIOContext
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal const val HEADER_PAYLOAD_VERSION = "X-CloudX-Payload-Version"
internal const val PAYLOAD_VERSION_V3 = "3"

/**
 * Ignores the body; a missing or unrecognised status header counts as no fill.
 */
internal fun standardCloudXNoContentHandler(): (Response, String) -> CXResult<Nothing> = { response, _ ->
    // Maps the X-CloudX-Status header of an empty response to a failure.
    when (response.header("X-CloudX-Status")) {
        "SDK_DISABLED" -> CloudXErrorCode.SDK_DISABLED.toFailure()
        "ADS_DISABLED" -> CloudXErrorCode.ADS_DISABLED.toFailure()
        else -> CloudXErrorCode.NO_FILL.toFailure()
    }
}

internal suspend inline fun <T> Response.toResult(
    onOk: suspend (response: Response, body: String) -> CXResult<T>,
    onNoContent: suspend (response: Response, body: String) -> CXResult<T>,
): CXResult<T> {
    // A response body can be read only once, so it is read here up front and shared by every
    // branch; a null body becomes an empty string.
    val responseBody = body?.string().orEmpty()
    return when {
        code == 200 -> onOk(this, responseBody)
        code == 204 -> onNoContent(this, responseBody)
        // 429 must be tested before the 400..499 range, which also contains it; a 404 with body x
        // instead gives NETWORK_CLIENT_ERROR with message "HTTP 404: x", and a 302 reaches the
        // else branch.
        code == 429 -> CloudXErrorCode.NETWORK_TOO_MANY_REQUESTS.toFailure()
        code in 400..499 -> CloudXErrorCode.NETWORK_CLIENT_ERROR.toFailure("HTTP $code: $responseBody")
        code in 500..599 -> CloudXErrorCode.NETWORK_SERVER_ERROR.toFailure("HTTP $code: $responseBody")
        else -> CloudXErrorCode.NETWORK_ERROR.toFailure("HTTP $code: $responseBody")
    }
}

/**
 * OkHttp's header replaces any Authorization value already set on the builder.
 */
internal fun Request.Builder.withBearerAuth(appKey: String): Request.Builder =
    header("Authorization", "Bearer $appKey")

internal fun Request.Builder.withPayloadVersionV3(): Request.Builder =
    header(HEADER_PAYLOAD_VERSION, PAYLOAD_VERSION_V3)

internal val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

internal suspend inline fun <T> OkHttpClient.executeRequest(
    request: Request,
    retry: RetryStrategy = RetryStrategy.None,
    timeoutMs: Long? = null,
    crossinline onOk: suspend (response: Response, body: String) -> CXResult<T>,
    crossinline onNoContent: suspend (response: Response, body: String) -> CXResult<T>,
): CXResult<T> = withIOContext {
    try {
        // use closes the response on every path, including when a callback throws.
        executeWithRetry(request, retry, timeoutMs).use { response ->
            response.toResult(
                onOk = { resp, body -> onOk(resp, body) },
                onNoContent = { resp, body -> onNoContent(resp, body) },
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not turned into an INTERNAL_ERROR failure by the
        // catch-all below.
        throw e
    } catch (e: InterruptedIOException) {
        // InterruptedIOException extends IOException, so this catch must come first for timeouts
        // to map to NETWORK_TIMEOUT.
        CloudXErrorCode.NETWORK_TIMEOUT.toFailure(e.message, cause = e)
    } catch (e: IOException) {
        CloudXErrorCode.NETWORK_ERROR.toFailure(e.message, cause = e)
    } catch (e: Exception) {
        CloudXErrorCode.INTERNAL_ERROR.toFailure(e.message, cause = e)
    }
}

/**
 * Works like the overload above but takes no onNoContent: the status mapping is written inline,
 * and a 204 returns a success without calling any callback.
 */
internal suspend inline fun <T> OkHttpClient.executeRequest(
    request: Request,
    retry: RetryStrategy = RetryStrategy.None,
    timeoutMs: Long? = null,
    crossinline onOk: suspend (response: Response, body: String) -> CXResult<T>,
): CXResult<T> = withIOContext {
    try {
        executeWithRetry(request, retry, timeoutMs).use { response ->
            val body = response.body?.string().orEmpty()
            when {
                response.code == 200 -> onOk(response, body)
                response.code == 204 -> Unit.toSuccess() as CXResult<T>
                response.code == 429 -> CloudXErrorCode.NETWORK_TOO_MANY_REQUESTS.toFailure()
                response.code in 400..499 -> CloudXErrorCode.NETWORK_CLIENT_ERROR.toFailure("HTTP ${response.code}: $body")
                response.code in 500..599 -> CloudXErrorCode.NETWORK_SERVER_ERROR.toFailure("HTTP ${response.code}: $body")
                else -> CloudXErrorCode.NETWORK_ERROR.toFailure("HTTP ${response.code}: $body")
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: InterruptedIOException) {
        CloudXErrorCode.NETWORK_TIMEOUT.toFailure(e.message, cause = e)
    } catch (e: IOException) {
        CloudXErrorCode.NETWORK_ERROR.toFailure(e.message, cause = e)
    } catch (e: Exception) {
        CloudXErrorCode.INTERNAL_ERROR.toFailure(e.message, cause = e)
    }
}
