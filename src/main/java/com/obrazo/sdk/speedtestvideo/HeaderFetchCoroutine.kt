package com.obrazo.sdk.speedtestvideo

import io.bidmachine.a1
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HeaderFetchCoroutine(
    private val fetcher: VideoUrlHeaderFetcher.Impl,
    private val url: String,
) {

    suspend operator fun invoke(scope: CoroutineScope): String? {
        val logger = fetcher.logger
        // Any Throwable from the fetch other than cancellation is logged and turned into a null header; the stack trace is
        // written only when DEBUG is enabled.
        return try {
            withContext(Dispatchers.IO) {
                fetchColoHeader(fetcher, url)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e1: Throwable) {
            logger.log(Logger.LogLevel.ERROR)
            if (logger.isEnabled(Logger.LogLevel.DEBUG)) {
                logger.write("Stack trace: " + a1.y(e1))
            }
            null
        }
    }
}
