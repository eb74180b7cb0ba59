/*
 * Receives the resolved address and continues the run only while the start timer is still live.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import kotlin.jvm.internal.Lambda

internal class DnsResultHandler(
    private val impl: VideoTestSuite.Impl,
    private val url: AssetUrl,
) : Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(address: String) {
        impl.run {
            startTimer?.also {
                // With no start timer or a cancelled one, the address is ignored. Otherwise
                // cancelling the timer comes first, which keeps DnsTimeoutAction from also
                // loading.
                if (it.state != SimpleTimer.State.Cancelled) {
                    it.cancel()
                    testData?.hostAddress = address
                    loadAsset(
                        url,
                    )
                }
            }
        }
    }
}
