/*
 * A DownloadResult case that holds a byte count plus optional etag and lastModified strings.
 */
package com.ixnedor.sdk.internal

internal data class Downloaded(
    val sizeBytes: Long,
    val etag: String?,
    val lastModified: String?
) : DownloadResult()
