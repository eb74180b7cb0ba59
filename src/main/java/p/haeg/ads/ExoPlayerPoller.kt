/*
 * Polls an activity for a TextureView.SurfaceTextureListener and posts each non-null result to the
 * event bus as ON_AD_PLAYER_DATA_READY. onActivityReady starts a poll with the delays from the
 * poller config. stopPolling cancels the poll and clears its reference. Nothing is polled when the
 * activity or the poller config is null.
 */
package p.haeg.ads

import android.app.Activity
import android.view.TextureView
import com.mibefen.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ExoPlayerPoller(
    private var pollerConfig: RefDynamicPollerConfigAdNetworksDetails?,
    private val genericConfig: RefGenericConfigAdNetworksDetails?,
    private val coroutineScope: CoroutineScope,
    private val eventBus: EventBus
) {
    /**
     * Holds at most one poller, so each new start or stop cancels the one before it.
     */
    private var pollJob: DynamicPoller<*>? = null

    private fun startPolling(activity: Activity) {
        pollerConfig?.let {
            // Cancelling first keeps repeated onActivityReady calls from leaving several pollers
            // running at once.
            pollJob?.cancelAll()
            // The config's timeout becomes the poller's maximum delay, and the tag carries the
            // config's hash code.
            pollJob = DynamicPoller.factory.startPolling(
                PollerParams(initialDelayMS = it.initialDelayMS,
                    maxDelayMS = it.timeoutMS,
                    delayMultiplier = it.delayMultiplier,
                    scope = coroutineScope,
                    readDispatcher = Dispatchers.Default,
                    callbackDispatcher = Dispatchers.Default,
                    tag = "G_javaClass_${it.hashCode()}_exoplayer",
                    location = "Admob_GAM_Exoplayer"
                ),
                readBlock = { createSurfaceListener(activity) },
                callback = { obj ->
                    obj?.let {
                        // Null results are dropped, so nothing is posted until a listener is
                        // found.
                        eventBus.post(EventType.ON_AD_PLAYER_DATA_READY, it)
                    }
                }
            )
        }
    }

    private fun createSurfaceListener(activity: Activity): Any? {
        return try {
            AdObjectFactory.findObjectByType(
                TextureView.SurfaceTextureListener::class.java,
                activity,
                genericConfig?.md
            )
        } catch (e: Exception) {
            // Search failures are logged and turned into null, which the callback ignores.
            Logger.logException(e)
            null
        }
    }

    fun stopPolling() {
        pollJob?.cancelAll()
        pollJob = null
    }

    fun onActivityReady(activity: Activity?) {
        activity?.let { startPolling(it) }
    }
}
