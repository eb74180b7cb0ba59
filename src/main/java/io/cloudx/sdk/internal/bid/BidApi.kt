/*
 * Fetches bid responses for an app key: a locally loaded override result is returned first if one
 * exists, and otherwise the payload is POSTed as JSON to the endpoint. The request carries bearer
 * auth, the V3 payload version and a BID type tag, and is run with constant retries and a timeout.
 * Every status code and most exceptions become a CXResult, and 200 bodies are parsed with the
 * telemetry tracker.
 */
package io.cloudx.sdk.internal.bid

import android.content.Context
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.internal.httpclient.CXRequestType
import io.cloudx.sdk.internal.httpclient.CloudXHttpClient
import io.cloudx.sdk.internal.httpclient.JSON_MEDIA_TYPE
import io.cloudx.sdk.internal.httpclient.RetryStrategy
import io.cloudx.sdk.internal.httpclient.executeWithRetry
import io.cloudx.sdk.internal.httpclient.standardCloudXNoContentHandler
import io.cloudx.sdk.internal.httpclient.withBearerAuth
import io.cloudx.sdk.internal.httpclient.withPayloadVersionV3
import io.cloudx.sdk.internal.telemetry.EventTelemetryTracker
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.toFailure
import io.cloudx.sdk.internal.util.withIOContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException

/**
 * The context is only used to build the default gzip-capable httpClient; passing a client skips
 * that.
 */
internal class BidApi(
    context: Context,
    private val endpointUrl: String,
    private val timeoutMillis: Long,
    private val maxRetries: Int,
    private val eventTelemetryTracker: EventTelemetryTracker,
    private val bidResponseOverrideLoader: BidResponseOverrideLoader,
    private val httpClient: OkHttpClient = CloudXHttpClient.gzipInstance(context),
) {
    /**
     * Only CancellationException escapes the network path; everything else there comes back as a
     * Failure.
     */
    suspend fun requestBid(appKey: String, payload: BidRequestPayload): CXResult<BidResponse> {
        // A locally loaded bid response override takes precedence over the network request.
        when (val bidResponseOverride = bidResponseOverrideLoader.loadBidResponseOverride()) {
            is CXResult.Success -> return parseSuccessBid(bidResponseOverride.value)
            is CXResult.Failure -> return bidResponseOverride
            // Null means no override is present, so control falls through to the network request.
            null -> {/* NO-OP */
            }

        }

        val request = Request.Builder().url(endpointUrl)
            .withBearerAuth(appKey)
            .withPayloadVersionV3()
            .tag(CXRequestType::class.java, CXRequestType.BID)
            .post(payload.bodyJson.toRequestBody(JSON_MEDIA_TYPE))
            .build()
        // Used only for 204 responses.
        val noContentHandler = standardCloudXNoContentHandler()

        return withIOContext {
            try {
                // The use block closes the response once its body has been read.
                httpClient.executeWithRetry(
                    request = request,
                    retry = RetryStrategy.Constant(maxRetries),
                    timeoutMs = timeoutMillis
                ).use { response ->
                    val body = response.body?.string() ?: ""
                    // Order matters: 429 must come before 400..499, or it would map to a client
                    // error. Only 200 counts as success, so 201 falls to else as NETWORK_ERROR,
                    // and 404 gives NETWORK_CLIENT_ERROR with "HTTP 404: <body>".
                    when (response.code) {
                        in 200..200 -> parseSuccessBid(body)
                        in 204..204 -> noContentHandler(response, body)
                        in 429..429 -> CloudXErrorCode.NETWORK_TOO_MANY_REQUESTS.toFailure()
                        in 400..499 -> CloudXErrorCode.NETWORK_CLIENT_ERROR.toFailure("HTTP ${response.code}: $body")
                        in 500..599 -> CloudXErrorCode.NETWORK_SERVER_ERROR.toFailure("HTTP ${response.code}: $body")
                        else -> CloudXErrorCode.NETWORK_ERROR.toFailure("HTTP ${response.code}: $body")
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not turned into a Failure; it must be
                // caught before Exception.
                throw e
            } catch (e: InterruptedIOException) {
                // InterruptedIOException, which includes socket timeouts, is a subclass of
                // IOException, so it must be caught first to map to NETWORK_TIMEOUT.
                CloudXErrorCode.NETWORK_TIMEOUT.toFailure(e.message, e)
            } catch (e: IOException) {
                CloudXErrorCode.NETWORK_ERROR.toFailure(e.message, e)
            } catch (e: Exception) {
                CloudXErrorCode.INTERNAL_ERROR.toFailure(e.message, e)
            }
        }
    }

    /**
     * Shared by the override path and the 200 path, so both are parsed the same way.
     */
    private suspend fun parseSuccessBid(json: String): CXResult<BidResponse> {
        return jsonToBidResponse(json, eventTelemetryTracker)
    }
}
