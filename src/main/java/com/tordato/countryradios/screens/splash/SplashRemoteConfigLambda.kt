/*
 * Sets up Firebase Remote Config with a 24-hour minimum fetch interval, a 5-second fetch timeout
 * and defaults from an XML resource. It logs how long ago the last fetch was and starts a
 * performance trace. It then calls fetchAndActivate and suspends until a value arrives on a
 * channel. That channel is handed, with the trace, scope and initializer, to the success listener.
 */
package com.tordato.countryradios.screens.splash

import androidx.navigation.internal.g
import com.garlano.ituner.media.service2.MediaServiceConnection
import com.tordato.radios.egypt.R
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import timber.log.Timber

class SplashRemoteConfigLambda(private val initializer: SplashTimeoutConfig) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Capacity 0 makes this a rendezvous channel, so the receive below and the listener's send
        // meet directly and nothing is buffered.
        val fetchDone = Channel<Unit>(0)
        val builder = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(86400L)
            .setFetchTimeoutInSeconds(5L)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(builder.build())
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        val lastFetch = remoteConfig.info.fetchTimeMillis
        val elapsed = System.currentTimeMillis() - lastFetch
        // willFetch compares elapsed with 24 hours (1000 × 86400 ms), the same span as the minimum
        // fetch interval; e.g. an elapsed of 90,000,000 ms logs 25.0h and true. The value is only
        // logged, and the fetch below runs either way.
        Timber.d(
            "REMOTE_CONFIG_DEBUG [Splash] lastFetch=${lastFetch}ms, elapsed=%.1fh, threshold=24h, willFetch=${elapsed > 1000 * 86400L}"
                .format(elapsed / 3600000.0)
        )

        // Started before the fetch so that it covers the whole fetch.
        val trace = FirebasePerformance.getInstance().newTrace("REMOTE_CONFIG_FETCH")
        trace.start()
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener(MediaServiceConnection(g(trace, scope, initializer, fetchDone, 2), 8))

        // Suspends until the fetch listener signals completion
        fetchDone.receive()
    }
}
