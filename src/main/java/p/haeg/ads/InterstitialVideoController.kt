/*
 * Finds the Prebid InterstitialVideo behind an interstitial ad and posts it on the event bus as
 * player data ready and as dialog displayed. scheduleDisplay starts the path by searching the
 * current activity for up to one second. If nothing turns up, it falls back to the dialog on the
 * main thread, first by reading fields by reflection and then by a factory search bounded by forty
 * seconds. Each stage stores its job in a field, which cancel stops and clears.
 */
package p.haeg.ads

import android.os.Looper
import com.mibefen.sdk.engine.lifecycle.ForegroundActivityManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.prebid.mobile.api.rendering.InterstitialView
import org.prebid.mobile.api.rendering.PrebidMobileInterstitialControllerInterface
import org.prebid.mobile.rendering.views.interstitial.InterstitialVideo
import kotlin.time.Duration.Companion.seconds

internal class InterstitialVideoController(
    private val adNetworkParams: AdNetworkParams,
    private val adConfig: AdConfig2?
) {

    /**
     * Both are Durations: the first bounds the activity search in scheduleDisplay, the second the
     * factory search in findVideoDelayed.
     */
    private val delayMillis = 1.seconds
    private val timeoutMillis = 40.seconds
    
    /**
     * Each launch overwrites its field, so only the latest job of each stage can be cancelled.
     */
    private var displayJob: Job? = null
    private var showJob: Job? = null
    private var notifyJob: Job? = null

    // Reads the video through the interstitial controller and its bid view by reflection.
    private fun findVideo(dialog: Any?): InterstitialVideo? {
        return safeRunner {
            if (ClassChecker.isClassPresent("org.prebid.mobile.api.rendering.PrebidMobileInterstitialControllerInterface") &&
                ClassChecker.isClassPresent("org.prebid.mobile.api.rendering.InterstitialView") &&
                dialog != null
            ) {
                // The chain yields null at the first field not found, so a partial object graph
                // gives no video.
                ReflectionUtils.getFieldValue(dialog, "interstitialController", PrebidMobileInterstitialControllerInterface::class.java)?.let { controller ->
                    ReflectionUtils.findFieldValue(controller, "bidInterstitialView", InterstitialView::class.java)?.let { view ->
                        ReflectionUtils.findFieldValue(view, "interstitialVideo", InterstitialVideo::class.java)
                    }
                }
            } else {
                null
            }
        }
    }

    private fun displayVideo(dialog: Any?) {
        val adObject = findVideo(dialog)

        if (adObject != null) {
            showIfActive(adObject)
        } else {
            // The callback uses the default check, so a null result from the delayed search posts
            // nothing.
            findVideoDelayed(dialog) { showIfActive(it) }
        }
    }

    /**
     * Posts both events with the same object, in this order; a null video or a false isActive
     * posts nothing.
     */
    private fun showIfActive(
        video: Any?,
        isActive: () -> Boolean = { true }
    ) {
        if (isActive()) {
            video?.let {
                adNetworkParams.eventBus.post(EventType.ON_AD_PLAYER_DATA_READY, it)
                adNetworkParams.eventBus.post(EventType.ON_AD_DIALOG_DISPLAYED, it)
            }
        }
    }

    private fun findVideoDelayed(
        dialog: Any?,
        callback: (InterstitialVideo?) -> Unit
    ) {
        notifyJob = adNetworkParams.scope.launch(Dispatchers.Main) {
            // A timeout gives null, which still reaches the callback.
            val video = withTimeoutOrNull(timeoutMillis) {
                ensureActive()
                val vastMD = adConfig?.getDialogDetails()?.vastMD
                AdObjectFactory.findAdObject(
                    adMarkupFormat = AdMarkupFormat.PREBID_INTERSTITIAL_VAST_DIALOG,
                    clazz = InterstitialVideo::class.java,
                    owner = dialog,
                    vastMD = vastMD
                )
            }
            // A job cancelled during the search stops here and never calls the callback.
            ensureActive()
            callback(video)
        }
    }

    private fun showWhenReady(dialog: Any?) {
        // On the main thread it displays at once; otherwise displayVideo runs in a job on
        // Dispatchers.Main kept in showJob.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            displayVideo(dialog)
            return
        }
        showJob = adNetworkParams.scope.launch(Dispatchers.Main) {
            ensureActive()
            displayVideo(dialog)
        }
    }

    fun scheduleDisplay(dialog: Any?) {
        // Without the Prebid video class nothing is launched and displayJob keeps its old value.
        if (!ClassChecker.isClassPresent("org.prebid.mobile.rendering.views.interstitial.InterstitialVideo")) return
        displayJob = adNetworkParams.scope.launch {
            // Searches the foreground activity, or one found by reflection, with a vastMD of 3
            // when the config gives none; a timeout gives null.
            val adObject = withTimeoutOrNull(delayMillis) {
                val activity = ForegroundActivityManager.getCurrentActivity()
                    ?: ReflectionUtils.findActivity()
                AdObjectFactory.findAdObjectInActivity(
                    clazz = InterstitialVideo::class.java,
                    context = activity,
                    vastMD = adConfig?.getActivityDetails()?.vastMD
                        ?: 3
                )
            }
            if (adObject != null) {
                // Passes the coroutine's isActive, so a cancelled displayJob posts nothing.
                showIfActive(adObject) { isActive }
            } else {
                showWhenReady(dialog)
            }
        }
    }

    /**
     * A second call finds every field null and does nothing.
     */
    fun cancel() {
        displayJob?.cancel(null)
        displayJob = null
        showJob?.cancel(null)
        showJob = null
        notifyJob?.cancel(null)
        notifyJob = null
    }

}
