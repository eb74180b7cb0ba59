/*
 * Sends a batch of event JSON objects to a telemetry endpoint as one JSON array and reports the
 * outcome as a CXResult. post builds the request with payload-version and bearer-auth headers from
 * the app key, then runs it on the IO context through executeWithRetry with an exponential
 * strategy. The retry count and base delay come from the constructor, with defaults of 3 and 1000
 * ms. Status codes and thrown exceptions are both mapped to CloudXErrorCode failures, except
 * coroutine cancellation, which propagates.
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
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException

/**
 * HTTP client for posting events to the event telemetry endpoint.
 * Supports bearer auth and retries with exponential backoff.
 */
class EventTelemetryApi(
    context: Context,
    private val appKey: String,
    private val maxRetries: Int = 3,
    private val baseDelayMs: Long = 1000L,
    private val httpClient: OkHttpClient = CloudXHttpClient.gzipInstance(context),
) {

    suspend fun post(endpointUrl: String, events: List<JSONObject>): CXResult<Unit> {
        // An empty list returns success without any network call.
        if (events.isEmpty()) return Unit.toSuccess()

        val request = Request.Builder()
            .url(endpointUrl)
            .withPayloadVersionV3()
            .withBearerAuth(appKey)
            .post(JSONArray().apply { events.forEach { put(it) } }.toString().toRequestBody(JSON_MEDIA_TYPE))
            .build()

        return withIOContext {
            try {
                httpClient.executeWithRetry(
                    request = request,
                    retry = RetryStrategy.Exponential(maxRetries = maxRetries, baseDelayMs = baseDelayMs),
                    timeoutMs = null,
                ).use { response ->
                    val bodyText = response.body?.string().orEmpty()
                    // The first match wins, so 429 gives NETWORK_TOO_MANY_REQUESTS before the
                    // 400..499 range is checked, and 404 gives NETWORK_CLIENT_ERROR with the body
                    // text. Only 200 and 204 count as success. A 201 or 3xx falls to else as
                    // NETWORK_ERROR.
                    when (response.code) {
                        200, 204 -> Unit.toSuccess()
                        429 -> CloudXErrorCode.NETWORK_TOO_MANY_REQUESTS.toFailure()
                        in 400..499 -> CloudXErrorCode.NETWORK_CLIENT_ERROR.toFailure("HTTP ${response.code}: $bodyText")
                        in 500..599 -> CloudXErrorCode.NETWORK_SERVER_ERROR.toFailure("HTTP ${response.code}: $bodyText")
                        else -> CloudXErrorCode.NETWORK_ERROR.toFailure("HTTP ${response.code}: $bodyText")
                    }
                }
            } catch (e: CancellationException) {
                // Rethrowing keeps cancellation of the calling coroutine from being turned into a
                // failure result.
                throw e
            } catch (e: InterruptedIOException) {
                // InterruptedIOException is a subclass of IOException, so it must be caught first
                // to be reported as a timeout.
                CloudXErrorCode.NETWORK_TIMEOUT.toFailure(e.message, cause = e)
            } catch (e: IOException) {
                CloudXErrorCode.NETWORK_ERROR.toFailure(e.message, cause = e)
            } catch (e: Exception) {
                // Any other exception becomes INTERNAL_ERROR.
                CloudXErrorCode.INTERNAL_ERROR.toFailure(e.message, cause = e)
            }
        }
    }
}
