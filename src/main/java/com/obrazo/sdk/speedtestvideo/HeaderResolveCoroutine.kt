/*
 * Looks up the colo header for the asset URL with a 6000 ms limit and stores it in the test data.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

internal class HeaderResolveCoroutine(
    private val data: VideoTestData,
    private val impl: VideoTestSuite.Impl,
    private val url: AssetUrl,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val fetcher = impl.headerFetcher
        val colo = withTimeoutOrNull(6000L) {
            HeaderFetchCoroutine(fetcher, url.url)(this)
        }
        // Assigned unconditionally, so a timeout or a failed fetch writes null into colo.
        data.colo = colo
    }
}
