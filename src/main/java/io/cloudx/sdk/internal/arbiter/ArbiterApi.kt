/*
 * Sends an arbitration request as JSON with bearer auth to a fixed endpoint and turns the HTTP
 * outcome into a CXResult of ArbiterResponse. runArbiter builds the request first, then runs it
 * inside withIOContext with a single attempt. A 200 body goes to jsonToArbiterResponse, and a 204
 * means no platform won. Other status codes and thrown exceptions map to CloudXErrorCode failures,
 * except cancellation, which is rethrown.
 */
package io.cloudx.sdk.internal.arbiter

import android.content.Context
import io.cloudx.sdk.CloudXArbiterPlatform
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.internal.httpclient.CXRequestType
import io.cloudx.sdk.internal.httpclient.CloudXHttpClient
import io.cloudx.sdk.internal.httpclient.JSON_MEDIA_TYPE
import io.cloudx.sdk.internal.httpclient.RetryStrategy
import io.cloudx.sdk.internal.httpclient.executeWithRetry
import io.cloudx.sdk.internal.httpclient.withBearerAuth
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
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

internal class ArbiterApi(
	context: Context,
	private val endpointUrl: String,
	private val timeoutMs: Long?,
	private val httpClient: OkHttpClient = CloudXHttpClient.gzipInstance(context),
) {

	/**
	 * Executes an arbitration request for the given request payload.
	 * Normalizes response to [ArbiterResponse] or a failure.
	 */
	suspend fun runArbiter(appKey: String, requestJson: JSONObject): CXResult<ArbiterResponse> {
		// The tag is stored under the CXRequestType class key, so code holding this Request can
		// read it back with tag(CXRequestType::class.java).
		val request = Request.Builder()
			.url(endpointUrl)
			.withBearerAuth(appKey)
			.post(requestJson.toString().toRequestBody(JSON_MEDIA_TYPE))
			.tag(CXRequestType::class.java, CXRequestType.ARBITER)
			.build()

		return withIOContext {
			try {
				// RetryStrategy.None means one attempt, so any network failure lands straight in
				// the catch blocks below.
				val call = httpClient.executeWithRetry(
					request,
					RetryStrategy.None,
					timeoutMs
				)
				// use closes the response once the body has been read. A missing body becomes an
				// empty string, which on a 200 fails parsing as NETWORK_INVALID_RESPONSE.
				call.use { response ->
					val body = response.body?.string().orEmpty()
					// 429 must come before the 400..499 range or it would be reported as a client
					// error; for example, 404 gives NETWORK_CLIENT_ERROR with "HTTP 404: " plus
					// the body, and 3xx or 201 fall to else.
					when (response.code) {
						HttpURLConnection.HTTP_OK -> jsonToArbiterResponse(body)
						HttpURLConnection.HTTP_NO_CONTENT -> ArbiterResponse(
							platform = CloudXArbiterPlatform.NONE,
							bidId = null,
							extras = emptyMap(),
						).toSuccess()

						// Too Many Requests
						429 -> CloudXErrorCode.NETWORK_TOO_MANY_REQUESTS.toFailure()
						in 400..499 -> CloudXErrorCode.NETWORK_CLIENT_ERROR.toFailure(
							"HTTP ${response.code}: $body",
						)

						in 500..599 -> CloudXErrorCode.NETWORK_SERVER_ERROR.toFailure(
							"HTTP ${response.code}: $body"
						)

						else -> CloudXErrorCode.NETWORK_ERROR.toFailure("HTTP ${response.code}: $body")
					}
				}
			} catch (e: CancellationException) {
				// Rethrown so coroutine cancellation propagates instead of becoming a failure
				// result.
				throw e
			} catch (e: InterruptedIOException) {
				// InterruptedIOException is a subclass of IOException, so it must be caught first
				// to be reported as a timeout.
				CloudXErrorCode.NETWORK_TIMEOUT.toFailure(e.message, e)
			} catch (e: IOException) {
				CloudXErrorCode.NETWORK_ERROR.toFailure(e.message, e)
			} catch (e: Exception) {
				// Any other exception becomes INTERNAL_ERROR rather than escaping the coroutine.
				CloudXErrorCode.INTERNAL_ERROR.toFailure(e.message, e)
			}
		}
	}
}
