/*
 * Holds an optional content length, a flag for range support, and optional etag and lastModified
 * strings. toString reports the class under the name ServerInfo.
 */
package com.ixnedor.sdk.internal

internal data class ServerInfo2(
    val contentLength: Long?,
    val acceptsRanges: Boolean,
    val etag: String?,
    val lastModified: String?
) {
    override fun toString(): String =
        "ServerInfo(contentLength=$contentLength, acceptsRanges=$acceptsRanges, etag=$etag, lastModified=$lastModified)"
}
