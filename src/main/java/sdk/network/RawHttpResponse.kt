package sdk.network

/**
 * Raw HTTP response data.
 *
 * @param statusCode HTTP status code
 * @param body Response body
 */
internal data class RawHttpResponse(
    val statusCode: Int,
    val body: String?
)
