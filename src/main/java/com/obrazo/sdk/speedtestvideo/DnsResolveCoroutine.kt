/*
 * Coroutine body launched by SelectAssetAction that passes the asset URL to the suite's DNS
 * resolver, with a DnsResultHandler that continues the run once an address arrives.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import kotlinx.coroutines.CoroutineScope

internal class DnsResolveCoroutine(
    private val impl: VideoTestSuite.Impl,
    private val url: AssetUrl,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        impl.run {
            dnsResolver.resolveHost(
                url.url,
                DnsResultHandler(
                    this,
                    url,
                ),
            )
        }
    }
}
