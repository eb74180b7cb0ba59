/*
 * Posts one JSON telemetry payload to a given URL with bearer auth from the app key and the V3
 * payload version header, and turns the outcome into a CXResult. The request is built on the
 * caller's coroutine, then sent through executeWithRetry inside withIOContext. HTTP status codes
 * and exceptions thrown during the call are mapped to CloudXErrorCode failures rather than
 * escaping, except coroutine cancellation.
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
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.InterruptedIOException
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Sends batched log entries to the SDK log ingestion endpoint.
 */
internal class RemoteLogTelemetryApi(
    context: Context,
    private val appKey: String,
    private val httpClient: OkHttpClient = CloudXHttpClient.gzipInstance(context)
) {
    suspend fun post(
        endpointUrl: String,
        payload: JSONObject
    ): CXResult<Unit> {
        val request = Request.Builder()
            .url(endpointUrl)
            .withPayloadVersionV3()
            .withBearerAuth(appKey)
            .post(payload.toString().toRequestBody(JSON_MEDIA_TYPE))
            .build()

        return withIOContext {
            try {
                // Uses an Exponential strategy with maxRetries 3 and a null timeoutMs; use closes
                // the response once its status has been mapped.
                httpClient.executeWithRetry(
                    request = request,
                    retry = RetryStrategy.Exponential(maxRetries = 3),
                    timeoutMs = null
                ).use { response ->
                    val responseBody = response.body?.string().orEmpty()
                    // Only 200 and 204 count as success; another 2xx such as 201 falls to the else
                    // branch. 429 sits before the 400..499 range because when takes the first
                    // matching branch, so a 429 never becomes NETWORK_CLIENT_ERROR.
                    when (response.code) {
                        200 -> Unit.toSuccess()
                        204 -> Unit.toSuccess()
                        429 -> CloudXErrorCode.NETWORK_TOO_MANY_REQUESTS.toFailure()
                        in 400..499 -> CloudXErrorCode.NETWORK_CLIENT_ERROR.toFailure("HTTP ${response.code}: $responseBody")
                        in 500..599 -> CloudXErrorCode.NETWORK_SERVER_ERROR.toFailure("HTTP ${response.code}: $responseBody")
                        else -> CloudXErrorCode.NETWORK_ERROR.toFailure("HTTP ${response.code}: $responseBody")
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the calling coroutine stops it, instead of being
                // reported as a failure result.
                throw e
            } catch (e: InterruptedIOException) {
                // Must come before the IOException catch, because InterruptedIOException, which
                // includes socket timeouts, is a subclass of it.
                CloudXErrorCode.NETWORK_TIMEOUT.toFailure(e.message, e)
            } catch (e: IOException) {
                CloudXErrorCode.NETWORK_ERROR.toFailure(e.message, e)
            } catch (e: Exception) {
                // Any other exception thrown during the call becomes INTERNAL_ERROR.
                CloudXErrorCode.INTERNAL_ERROR.toFailure(e.message, e)
            }
        }
    }
}
