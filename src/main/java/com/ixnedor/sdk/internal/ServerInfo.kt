package com.ixnedor.sdk.internal

internal data class ServerInfo(
    val contentLength: Long?,
    val acceptsRanges: Boolean,
    val etag: String?,
    val lastModified: String?
) {
    /**
     * Prints the name ServerInfo and the fields, as logs show them.
     */
    override fun toString(): String =
        "ServerInfo(contentLength=$contentLength, acceptsRanges=$acceptsRanges, etag=$etag, lastModified=$lastModified)"
}
