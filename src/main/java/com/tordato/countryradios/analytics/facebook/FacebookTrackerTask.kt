package com.tordato.countryradios.analytics.facebook

import com.facebook.FacebookSdk
import com.garlano.ituner.ObfuscatedApplicationBase
import kotlin.coroutines.Continuation

/**
 * The tracker's start block, which FacebookTracker.startAsync launches on the IO dispatcher (kind 0,
 * the only one it starts): with both the app id and the client token set, it starts the Facebook SDK
 * once under them and turns its app events on; a blank key leaves the SDK unstarted.
 */
class FacebookTrackerTask(
    private val tracker: FacebookTracker,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (tracker.isConfigured()) {
            synchronized(FacebookSdk::class.java) {
                if (!FacebookSdk.isInitialized()) {
                    FacebookSdk.setApplicationId(tracker.appId)
                    FacebookSdk.setClientToken(tracker.clientToken)
                    FacebookSdk.sdkInitialize(ObfuscatedApplicationBase.instance)
                }
            }
            FacebookSdk.setAutoLogAppEventsEnabled(true)
            FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        }
        return Unit
    }
}
