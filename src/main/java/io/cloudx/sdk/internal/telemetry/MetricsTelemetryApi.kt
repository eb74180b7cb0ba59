/*
 * Sends a JSON payload as a bearer-authenticated POST to a telemetry URL and reports the outcome
 * as a CXResult. The request is built first, then run on the IO context with exponential retries.
 * Each status code and exception becomes a CloudXErrorCode, and only coroutine cancellation is
 * rethrown.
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
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException

/**
 * The context is used only to build the default gzip client.
 */
class MetricsTelemetryApi(
    context: Context,
    private val appKey: String,
    private val httpClient: OkHttpClient = CloudXHttpClient.gzipInstance(context)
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
                // Runs the request with up to three exponential retries, and use closes the final
                // response once its body has been read.
                httpClient.executeWithRetry(
                    request = request,
                    retry = RetryStrategy.Exponential(maxRetries = 3)
                ).use { response ->
                    val responseBody = response.body?.string().orEmpty()
                    when (response.code) {
                        200 -> Unit.toSuccess()
                        204 -> Unit.toSuccess()
                        // This must come before the 400..499 range because when picks the first
                        // match: 429 gives NETWORK_TOO_MANY_REQUESTS with no message, while 404
                        // gives NETWORK_CLIENT_ERROR with "HTTP 404: <body>".
                        429 -> CloudXErrorCode.NETWORK_TOO_MANY_REQUESTS.toFailure()
                        in 400..499 -> CloudXErrorCode.NETWORK_CLIENT_ERROR.toFailure(
                            message = "HTTP ${response.code}: $responseBody"
                        )

                        in 500..599 -> CloudXErrorCode.NETWORK_SERVER_ERROR.toFailure(
                            message = "HTTP ${response.code}: $responseBody"
                        )

                        else -> CloudXErrorCode.NETWORK_ERROR.toFailure(
                            message = "HTTP ${response.code}: $responseBody"
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine can stop; otherwise the Exception
                // branch would turn it into INTERNAL_ERROR.
                throw e
            } catch (e: InterruptedIOException) {
                // InterruptedIOException extends IOException, so it must be caught first for
                // timeouts to map to NETWORK_TIMEOUT.
                CloudXErrorCode.NETWORK_TIMEOUT.toFailure(message = e.message, cause = e)
            } catch (e: IOException) {
                CloudXErrorCode.NETWORK_ERROR.toFailure(message = e.message, cause = e)
            } catch (e: Exception) {
                CloudXErrorCode.INTERNAL_ERROR.toFailure(message = e.message, cause = e)
            }
        }
    }
}
