package com.obrazo.sdk.speedtestvideo

/**
 * Told whether creating and preparing the video player worked.
 */
interface CompletionHandler {
    fun handleSuccess()
    fun handleError(error: Throwable)
}
