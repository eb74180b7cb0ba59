/*
 * Fetches the SDK configuration by posting the config request as JSON to the init server, and
 * turns the HTTP outcome into a CXResult. fetchConfig builds an authenticated POST and runs it on
 * the IO context through executeWithRetry with a constant retry strategy. Status codes are mapped
 * to a parsed Config or to a CloudXErrorCode failure. Except for cancellation, every Exception
 * thrown along the way also becomes a failure value.
 */
package io.cloudx.sdk.internal.config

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
import io.cloudx.sdk.internal.testing.CXDebugConfig
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.toFailure
import io.cloudx.sdk.internal.util.withIOContext
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ConfigApi(
    context: Context,
    private val httpClient: OkHttpClient = CloudXHttpClient.gzipInstance(context)
) {
    /**
     * Read on each access, so every request uses whatever CXDebugConfig.initServer holds at that
     * moment.
     */
    private val baseUrl: String
        get() = CXDebugConfig.initServer.url

    suspend fun fetchConfig(
        appKey: String,
        configRequest: ConfigRequest
    ): CXResult<Config> {
        // The request is built before switching to the IO context. It carries a typed tag,
        // readable through request.tag(CXRequestType::class.java), that marks it as CONFIG.
        val request = Request.Builder()
            .url(baseUrl)
            .withPayloadVersionV3()
            .withBearerAuth(appKey)
            .tag(CXRequestType::class.java, CXRequestType.CONFIG)
            .post(configRequest.toJson().toRequestBody(JSON_MEDIA_TYPE))
            .build()

        val retryStrategy = RetryStrategy.Constant(
            maxRetries = 1,
        )
        val noContentHandler = standardCloudXNoContentHandler()

        // The request is executed and its body read inside withIOContext; use closes the response
        // once the body has been read into a string, which is empty when there is no body.
        return withIOContext {
            // Catch order matters: CancellationException is rethrown before the generic Exception
            // handler can turn it into a failure. InterruptedIOException, a subclass of
            // IOException, must come first to be reported as a timeout.
            try {
                httpClient
                    .executeWithRetry(
                        request,
                        retryStrategy,
                        null,
                    )
                    .use { response ->
                        val responseBody = response.body?.string().orEmpty()
                        // Branch order matters: 429 is tested before the 400..499 range, so it
                        // gets its own code. A 404 gives NETWORK_CLIENT_ERROR with the message
                        // "HTTP 404: " followed by the body, and a 302 goes to NETWORK_ERROR.
                        when {
                            response.code == 200 -> responseBody.jsonToConfig()
                            // A 204 has no config to parse, so the shared no-content handler
                            // decides the result.
                            response.code == 204 -> noContentHandler(response, responseBody)
                            response.code == 429 -> CloudXErrorCode.NETWORK_TOO_MANY_REQUESTS.toFailure()
                            response.code in 400..499 -> CloudXErrorCode.NETWORK_CLIENT_ERROR.toFailure("HTTP ${response.code}: $responseBody")
                            response.code in 500..599 -> CloudXErrorCode.NETWORK_SERVER_ERROR.toFailure("HTTP ${response.code}: $responseBody")
                            else -> CloudXErrorCode.NETWORK_ERROR.toFailure("HTTP ${response.code}: $responseBody")
                        }
                    }
            } catch (e: CancellationException) {
                // Re-throw cancellation exceptions for structured concurrency
                throw e
            } catch (e: InterruptedIOException) {
                // InterruptedIOException is thrown on timeout
                CloudXErrorCode.NETWORK_TIMEOUT.toFailure(message = e.message, cause = e)
            } catch (e: IOException) {
                // IOException covers network-related issues like connection failures, DNS errors, etc.
                CloudXErrorCode.NETWORK_ERROR.toFailure(message = e.message, cause = e)
            } catch (e: Exception) {
                // Catch any other unexpected exceptions
                CloudXErrorCode.INTERNAL_ERROR.toFailure(message = e.message, cause = e)
            }
        }
    }
}
