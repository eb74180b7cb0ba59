/*
 * A DownloadResult case for an HTTP status code with an optional message. toString is overridden
 * and hashCode is rewritten, but equals is still generated over both fields, so equal values keep
 * equal hashes.
 */
package com.ixnedor.sdk.internal

internal data class HttpError(
    val statusMessage: String?,
    val statusCode: Int
) : DownloadResult() {

    /**
     * For example, 404 with a null message hashes to 404 * 31 + 0 = 12524.
     */
    override fun hashCode(): Int = statusCode.hashCode() * 31 + (statusMessage?.hashCode() ?: 0)

    override fun toString(): String = "HttpError(statusCode=$statusCode, statusMessage=$statusMessage)"
}
