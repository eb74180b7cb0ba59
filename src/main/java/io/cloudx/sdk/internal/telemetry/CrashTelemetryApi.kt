/*
 * Posts a crash telemetry JSON body to a caller-supplied URL, authenticating with the app key, and
 * turns the outcome into a CXResult. The request is built on the calling coroutine, while sending
 * it and reading the response run inside withIOContext. Both HTTP status codes and thrown
 * exceptions become CloudXErrorCode failures; only cancellation escapes.
 */
package io.cloudx.sdk.internal.telemetry

import android.content.Context
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.internal.httpclient.CloudXHttpClient
import io.cloudx.sdk.internal.httpclient.JSON_MEDIA_TYPE
import io.cloudx.sdk.internal.httpclient.RetryStrategy
import io.cloudx.sdk.internal.httpclient.executeWithRetry
import io.cloudx.sdk.internal.httpclient.withBearerAuth
import io.cloudx.sdk.internal.httpclient.withPayloadVersionV3
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.toFailure
import io.cloudx.sdk.internal.util.toSuccess
import io.cloudx.sdk.internal.util.withIOContext
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Sends a crash telemetry JSON payload to the given endpoint.
 * Succeeds on HTTP 200 or 204; any other status or a network failure yields a failure result.
 */
class CrashTelemetryApi(
    context: Context,
    private val appKey: String,
    private val httpClient: OkHttpClient = CloudXHttpClient.gzipInstance(context),
) {
    suspend fun post(endpointUrl: String, payload: JSONObject): CXResult<Unit> {
        val request = Request.Builder()
            .url(endpointUrl)
            .withPayloadVersionV3()
            .withBearerAuth(appKey)
            .post(payload.toString().toRequestBody(JSON_MEDIA_TYPE))
            .build()
        return withIOContext {
            try {
                // use closes the response whichever branch returns. The body is read before the
                // status check so that error messages can include it; on success it is discarded.
                httpClient.executeWithRetry(request, retry = RetryStrategy.Exponential(maxRetries = 2)).use { response ->
                    val body = response.body?.string().orEmpty()
                    // Branch order matters: 429 is tested before the 400..499 range, so it gets
                    // its own code and no body text. Statuses such as 201 or 302 fall through to
                    // NETWORK_ERROR.
                    when {
                        response.code == 200 -> Unit.toSuccess()
                        response.code == 204 -> Unit.toSuccess()
                        response.code == 429 -> CloudXErrorCode.NETWORK_TOO_MANY_REQUESTS.toFailure()
                        response.code in 400..499 -> CloudXErrorCode.NETWORK_CLIENT_ERROR.toFailure("HTTP ${response.code}: $body")
                        response.code in 500..599 -> CloudXErrorCode.NETWORK_SERVER_ERROR.toFailure("HTTP ${response.code}: $body")
                        else -> CloudXErrorCode.NETWORK_ERROR.toFailure("HTTP ${response.code}: $body")
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation propagates instead of being swallowed as
                // INTERNAL_ERROR by the final catch.
                throw e
            } catch (e: InterruptedIOException) {
                // InterruptedIOException is a subclass of IOException, so it must be caught first
                // for timeouts to map to NETWORK_TIMEOUT.
                CloudXErrorCode.NETWORK_TIMEOUT.toFailure(e.message, e)
            } catch (e: IOException) {
                CloudXErrorCode.NETWORK_ERROR.toFailure(e.message, e)
            } catch (e: Exception) {
                // Any other exception becomes INTERNAL_ERROR rather than propagating to the
                // caller.
                CloudXErrorCode.INTERNAL_ERROR.toFailure(e.message, e)
            }
        }
    }
}
