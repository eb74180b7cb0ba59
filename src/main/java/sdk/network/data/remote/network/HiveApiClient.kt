/*
 * Performs blocking HTTP calls over HttpURLConnection and wraps each outcome in a Result,
 * including thrown exceptions and statuses outside 2xx. executeRequestWithStatus does the work,
 * and executeRequest reduces its result to a body string. get, post, postBinary and postWithStatus
 * build on those two, encoding request bodies to JSON through Converter and parsing responses with
 * parseTo. The timeouts and the connection factory are mutable fields of this singleton, so
 * changing them affects every later request.
 */
package sdk.network.data.remote.network

import androidx.annotation.Keep
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.HttpURLConnection.HTTP_MULT_CHOICE
import java.net.HttpURLConnection.HTTP_NO_CONTENT
import java.net.HttpURLConnection.HTTP_OK
import java.net.URL
import sdk.network.RawHttpResponse
import sdk.network.data.remote.doh.DnsOverHttpClient

/**
 * HTTP client for Hive API communication.
 */
@Keep
object HiveApiClient {

    private const val DEFAULT_CONNECT_TIMEOUT_MS = 15_000
    private const val DEFAULT_READ_TIMEOUT_MS = 30_000

    /** Connection timeout in milliseconds. */
    internal var connectTimeoutMs: Int = DEFAULT_CONNECT_TIMEOUT_MS

    /** Read timeout in milliseconds. */
    internal var readTimeoutMs: Int = DEFAULT_READ_TIMEOUT_MS

    internal var dnsClient: DnsOverHttpClient = DnsOverHttpClient()


    /**
     * Factory used to open HTTP connections.
     */
    internal var connectionFactory: (URL) -> HttpURLConnection =
        { url -> FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection }

    private fun isIPAddress(host: String): Boolean {
        return host.matches(Regex("^(\\d{1,3}\\.){3}\\d{1,3}$")) || host.contains(":")
    }

    /**
     * A 204, or any response without a body, becomes an empty string here, so callers cannot tell
     * an empty body from no content.
     */
    fun executeRequest(
        urlString: String,
        method: String = "GET",
        headers: Map<String, String>? = null,
        body: ByteArray? = null
    ): Result<String> = executeRequestWithStatus(urlString, method, headers, body)
        .map { it.body ?: "" }

    internal fun executeRequestWithStatus(
        urlString: String,
        method: String = "GET",
        headers: Map<String, String>? = null,
        body: ByteArray? = null
    ): Result<RawHttpResponse> {
        var connection: HttpURLConnection? = null
        return try {
            // The setting crowdsdk.api.url (a system property) points the SDK's base address at
            // another server, such as a stand-in on this machine.
            val url = URL(System.getProperty("crowdsdk.api.url")?.let {
                // Only the first occurrence of the build-time base URL is replaced, and trailing
                // slashes are trimmed from the override so paths keep a single slash. URLs without
                // that base are used as given.
                urlString.replaceFirst(sdk.data.BuildConfig.HIVE_BASE_URL, it.trimEnd('/'))
            } ?: urlString)
            val host = url.host

            connection = connectionFactory(url).apply {
                    requestMethod = method
                    connectTimeout = connectTimeoutMs
                    readTimeout = readTimeoutMs
                    doInput = true

                    // Set default headers
                    if (getRequestProperty("Content-Type") == null) {
                        setRequestProperty("Content-Type", "application/json")
                    }
                    if (getRequestProperty("Accept") == null) {
                        setRequestProperty("Accept", "application/json")
                    }

                    // Set additional headers
                    headers?.forEach { (key, value) ->
                        setRequestProperty(key, value)
                    }

                    // Write body if provided
                    if (body != null && (method == "POST" || method == "PUT")) {
                        // doOutput must be set before outputStream is requested or
                        // HttpURLConnection refuses the stream. Bodies sent with GET or other
                        // methods are dropped.
                        doOutput = true
                        outputStream.buffered().use { os ->
                            os.write(body)
                            os.flush()
                        }
                    }
                }

            // Reading responseCode sends the request if needed and blocks for the reply, bounded
            // by the timeouts set above.
            val responseCode = connection.responseCode
            when {
                // 204 is checked first, so its empty stream is never read and the body stays null,
                // which is how getConfiguration recognises no content.
                responseCode == HTTP_NO_CONTENT -> Result.success(RawHttpResponse(body = null, statusCode = responseCode))
                // The range covers 200 to 299. For example, 201 returns its body text, while 301
                // falls to the error branch.
                responseCode in HTTP_OK..HTTP_MULT_CHOICE - 1 -> Result.success(
                    RawHttpResponse(
                        body = connection.inputStream.bufferedReader().use { it.readText() },
                        statusCode = responseCode
                    )
                )
                else -> {
                    // errorStream is null when the server sent no error body, and then the message
                    // reads, for example, HTTP 500: null.
                    val errorBody = connection.errorStream?.bufferedReader()
                        ?.use { it.readText() }
                    Result.failure(RuntimeException("HTTP $responseCode: $errorBody"))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        } finally {
            // Disconnect runs on every path, after the body has already been read into a string.
            connection?.disconnect()
        }
    }

    /**
     * Generic GET request with JSON parsing.
     */
    fun <T> get(
        url: String,
        responseClass: Class<T>,
        headers: Map<String, String>? = null
    ): Result<T> {
        return executeRequest(url, "GET", headers).mapCatching { response ->
            response.parseTo(responseClass)
        }
    }

    /**
     * Generic POST request with JSON parsing.
     */
    fun <T> post(
        url: String,
        body: Any?,
        responseClass: Class<T>,
        headers: Map<String, String>? = null
    ): Result<T> {
        // A null body sends no payload at all, rather than the JSON text null.
        val jsonBody = body?.let { Converter.toJson(it).toByteArray() }
        return executeRequest(url, "POST", headers, jsonBody).mapCatching { response ->
            response.parseTo(responseClass)
        }
    }

    /**
     * POST request for raw binary data.
     */
    fun postBinary(
        url: String,
        body: ByteArray,
        headers: Map<String, String>? = null
    ): Result<String> {
        // Caller headers are merged after the octet-stream type, so a Content-Type supplied by the
        // caller wins.
        val binaryHeaders = mutableMapOf("Content-Type" to "application/octet-stream").apply { headers?.let { putAll(it) } }
        return executeRequest(url, "POST", binaryHeaders, body)
    }

    /**
     * POST request preserving the HTTP status code. Returns [RawHttpResponse] —
     * caller decides how to interpret the body (e.g. empty body with 204 means "no content").
     */
    internal fun postWithStatus(
        url: String,
        body: Any?,
        headers: Map<String, String>? = null
    ): Result<RawHttpResponse> {
        val jsonBody = body?.let { Converter.toJson(it).toByteArray() }
        return executeRequestWithStatus(url, "POST", headers, jsonBody)
    }
}
