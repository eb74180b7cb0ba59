/*
 * Runs if the 6-second start timer expires first. It cancels the suite's coroutine scope and loads
 * the asset with no host address recorded.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.cancel

internal class DnsTimeoutAction(
    private val impl: VideoTestSuite.Impl,
    private val url: AssetUrl,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        impl.coroutineScope.cancel()
        impl.loadAsset(
            url,
        )
    }
}
