/*
 * Begins a test run. It picks an asset URL, creates fresh test data stamped with the start time,
 * arms a 6-second start timer and launches DNS resolution. DnsResultHandler or DnsTimeoutAction
 * then loads the asset.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.SystemClock
import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

internal class SelectAssetAction(private val impl: VideoTestSuite.Impl) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val assetUrl = run {
            var assetUrl: AssetUrl? = null
            // Repeats until the selector returns a URL contained in suiteParams.assetUrls, with no
            // limit on attempts.
            do {
                val url = impl.options.testSuiteAssetUrlSelector.selectAssetUrl(
                    impl.suiteParams,
                )
                if (impl.suiteParams.assetUrls.contains(url)) {
                    assetUrl = url
                }
            } while (assetUrl == null)
            assetUrl
        }
        val data = VideoTestData(assetUrl).apply {
            startTimeMs = SystemClock.elapsedRealtime()
        }
        impl.testData = data
        impl.startTimer = SimpleTimerImpl(6_000L, DnsTimeoutAction(impl, assetUrl))
        impl.coroutineScope.launch {
            DnsResolveCoroutine(impl, assetUrl)(this)
        }
    }
}
