package p.haeg.ads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/** Keeps the app's launch times and reports them once the SDK is up. */
object LaunchReporter {

    private val pending = ArrayList<Long>()

    fun onAppLaunch(launchTime: Long) {
        synchronized(pending) { pending.add(launchTime) }
    }

    fun sendPending(dispatcher: CoroutineDispatcher) {
        AppCoroutines.scope().launch(dispatcher) {
            val launches = synchronized(pending) { pending.toList().also { pending.clear() } }
            launches.forEach { Logger.debug("app launch at $it") }
        }
    }
}
