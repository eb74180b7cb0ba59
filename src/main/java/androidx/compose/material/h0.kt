// Stand-in for the minified name androidx.compose.material.h0: a group of suspend blocks that
// capture nothing, which R8 merged into one class; the callers build it with the block's arity (2:
// receiver and continuation), the number of the block (selector) and a null continuation, and start
// it as a CoroutineScope block (or a flow's block, on its collector). The blocks' bodies were not
// in the source: each is written here with the file that creates it. Written for the build (its
// blocks call the app's classes): block 7 is the Application's start making sure a default country
// is stored (worked out when the app names none), block 10 the splash's IO check of whether it
// waits for an app-open ad.
package androidx.compose.material

import kotlin.coroutines.Continuation
import standin.minified.SuspendBlock

class h0(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @JvmField val selector: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : SuspendBlock() {

    override suspend fun body(receiver: Any?): Any? = when (selector) {
        7 -> com.garlano.ituner.preference.Preferences.getDefaultCountryCode()
        // MediaSessionCallback.onPlayFromMediaId's step on IO at each play request: its caller hands
        // it nothing and reads nothing back (plainest form: it ends at once).
        3 -> Unit
        // ReachabilityLambda 0 and 1 (the two probes that race in gestures.m block 4, each on IO):
        // whether the probe's host answers within the check's time limit.
        4 -> answers(com.garlano.ituner.media.service2.dependencies.reachability.GOOGLE_ADDRESS)
        5 -> answers(com.garlano.ituner.media.service2.dependencies.reachability.BAIDU_ADDRESS)
        10 -> com.tordato.countryradios.screens.splash.SplashBlocks.waitsForAppOpenAd()
        else -> throw UnsupportedOperationException("androidx.compose.material.h0: block $selector is not written yet")
    }

    // The system property reachability.probe.host, where set, takes the probes' place (a test
    // points them at this machine).
    private fun answers(host: String): Boolean = try {
        java.net.Socket().use {
            it.connect(
                java.net.InetSocketAddress(System.getProperty("reachability.probe.host") ?: host, 443),
                (com.garlano.ituner.media.service2.dependencies.reachability.VERIFICATION_TIMEOUT_SECONDS * 1000L).toInt(),
            )
        }
        true
    } catch (e: java.io.IOException) {
        false
    }
}
