/*
 * A DownloadResult case that wraps the Throwable that produced it.
 */
package com.ixnedor.sdk.internal

internal data class Failure(val exception: Throwable) : DownloadResult()
