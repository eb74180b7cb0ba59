/*
 * Public native-ad loader that hands loading and rendering to a NativeManager, which is built only
 * after SDK initialization and ad-unit validation succeed. The init block starts a coroutine on
 * the loader's scope that waits on the SDK init-state flow, then either records adUnitError or
 * creates the manager and copies onto it any listeners already set. Load calls go through
 * loadInternal, which fails on a recorded error or an uninitialized SDK, calls the manager
 * directly once it exists, or otherwise waits on initJob and retries. The manager receives lambdas
 * for placement, custom data, bid extras and adapter extras, so each call it makes reads the
 * current values. destroy() tears down the manager and the scope, and guardDestroyed then rejects
 * later public calls.
 */
package io.cloudx.sdk.internal.ads.nativead

import io.cloudx.sdk.CloudXAd
import io.cloudx.sdk.CloudXAdRevenueListener
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXNativeAdListener
import io.cloudx.sdk.CloudXNativeAdLoader
import io.cloudx.sdk.CloudXNativeAdView
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.CXSdk
import io.cloudx.sdk.internal.ads.PubBidRequestExtras
import io.cloudx.sdk.internal.config.validateNativeAdUnit
import io.cloudx.sdk.internal.initialization.InitializationState
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.guardDestroyed
import io.cloudx.sdk.toCloudXError
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class CXNativeAdLoader(
    private val adUnitId: String
) : CloudXNativeAdLoader {
    private val logger = CXLogger.forAdUnit("CXNativeAdLoader", adUnitId)

    /**
     * Volatile because destroy() writes it while coroutines started by loadInternal read it after
     * initJob.join().
     */
    @Volatile
    private var isDestroyed = false

    /**
     * Runs the init job, the wait-and-retry loads and the deferred failure callbacks; destroy()
     * cancels it, which also stops any load still waiting.
     */
    private val scope = ThreadUtils.createMainScope("CXNativeAdLoader")
    private val pubBidRequestExtras = PubBidRequestExtras()

    // Centralized local extras for all native ads from this loader
    private val adapterLocalExtras = ConcurrentHashMap<String, Any>()

    /**
     * Snapshot of the local extras plus the video options, passed to native ad adapters.
     */
    internal fun buildAdapterLocalExtras(): Map<String, Any> {
        // Shallow copy from centralized store
        val map = HashMap<String, Any>(adapterLocalExtras)
        // Flags only add entries when true, so a false flag leaves any same-named key from
        // setLocalExtraParameter untouched; e.g. setLocalExtraParameter("video_start_unmuted",
        // false) with isStartVideoUnmuted false yields false in the map.
        if (isVideoFullScreenDisabled) {
            map[KEY_VIDEO_FULLSCREEN_DISABLED] = true
        }
        if (isStartVideoUnmuted) {
            map[KEY_START_VIDEO_UNMUTED] = true
        }
        if (isVideoMediaControlsHidden) {
            map[KEY_VIDEO_MEDIA_CONTROLS_HIDDEN] = true
        }
        return map
    }

    /**
     * Assigned in init and joined by loadInternal when a load arrives before the manager exists.
     */
    private val initJob: Job

    /**
     * Null until the init coroutine succeeds and again after destroy(); every delegating method
     * checks it before use.
     */
    private var nativeManager: NativeManager? = null

    /**
     * If non-null, SDK initialization or ad unit validation failed — all load calls
     * are short-circuited with [CloudXNativeAdListener.onNativeAdLoadFailed] using this error.
     */
    private var adUnitError: CloudXError? = null

    private var placement: String? = null

    private var customData: String? = null

    companion object {
        const val KEY_START_VIDEO_UNMUTED = "video_start_unmuted"
        const val KEY_VIDEO_FULLSCREEN_DISABLED = "video_disable_fullscreen"
        const val KEY_VIDEO_MEDIA_CONTROLS_HIDDEN = "video_hide_media_controls"
    }

    init {
        initJob = scope.launch {
            val sdk = CXSdk.instance
            // Skip the Uninitialized state, then wait until initialization
            // either succeeds (Initialized) or fails (Uninitialized again).
            val state = sdk.initState
                .dropWhile { it is InitializationState.Uninitialized }
                .first { it !is InitializationState.Initializing }

            // dropWhile only skips leading Uninitialized values, so if the SDK is already
            // Initialized the state passes straight through and first returns at once; any result
            // other than Initialized is treated as failure.
            if (state !is InitializationState.Initialized) {
                // SDK failed to initialize (now back to Uninitialized)
                adUnitError = CloudXErrorCode.NOT_INITIALIZED.toCloudXError("SDK initialization failed — native ad loader cannot function")
                logger.e(adUnitError!!.formattedMessage)
                return@launch
            }

            val sdkContext = state.sdkContext


            when (val validationResult = sdkContext.config.validateNativeAdUnit(adUnitId)) {
                is CXResult.Failure -> {
                    adUnitError = validationResult.error

                    logger.e(validationResult.error.formattedMessage)
                }

                is CXResult.Success -> {
                    val adUnit = validationResult.value

                    // Lambdas rather than values, so later setPlacement, setCustomData and
                    // extra-parameter calls are seen by the manager.
                    nativeManager = sdkContext.nativeManagerFactory.createNativeManager(
                        adUnit,
                        { placement },
                        { customData },
                        pubBidRequestExtras::snapshot,
                        { buildAdapterLocalExtras() }
                    ).apply {
                        // Apply existing listeners if they were set before initialization completed
                        nativeAdListener = this@CXNativeAdLoader.nativeAdListener
                        // Covers listeners set before this point; listeners set afterwards reach
                        // the manager through the property setters.
                        revenueListener = this@CXNativeAdLoader.revenueListener
                    }
                }
            }
        }
    }

    // region manager internal

    private fun loadInternal(adView: CloudXNativeAdView?) {
        // If adUnitValidation failed, don't even try - return immediately
        val error = adUnitError
        // Reported through scope.launch, so the callback comes after loadAd returns and uses
        // whatever listener is set at that time.
        if (error != null) {
            scope.launch {
                nativeAdListener?.onNativeAdLoadFailed(adUnitId, error)
            }
            return
        }

        // If manager already exists, delegate synchronously and return
        val mgr = nativeManager
        if (mgr != null) {
            mgr.load(adView)
            return
        }

        // Manager not available yet. If SDK is not initialized at all, fail right away
        val stateNow = CXSdk.instance.initState.value
        // Uninitialized with no manager means initialization has not started, so the init
        // coroutine is still waiting; e.g. loadAd before SDK init fails here with NOT_INITIALIZED
        // instead of queueing.
        if (stateNow is InitializationState.Uninitialized) {
            val err = CloudXErrorCode.NOT_INITIALIZED.toCloudXError()
            logger.e(err.formattedMessage)
            scope.launch {
                nativeAdListener?.onNativeAdLoadFailed(adUnitId, err)
            }
            return
        }

        // Initializing flow: wait for initJob to finish, then retry with the same adView
        scope.launch {
            initJob.join()
            // A destroy() during the wait ends the retry without any callback.
            if (isDestroyed) return@launch

            // Respect validation failure first
            val e = adUnitError
            if (e != null) {
                nativeAdListener?.onNativeAdLoadFailed(adUnitId, e)
                return@launch
            }

            val mgrAfter = nativeManager
            if (mgrAfter != null) {
                mgrAfter.load(adView)
            } else {
                // Reached only if the init job finished with neither adUnitError nor a manager
                // set.
                val err = CloudXErrorCode.INTERNAL_ERROR.toCloudXError("NativeManager unavailable after initialization")
                logger.e(err.formattedMessage)
                nativeAdListener?.onNativeAdLoadFailed(adUnitId, err)
            }
        }
    }

    override var revenueListener: CloudXAdRevenueListener? = null
        set(value) {
            field = value
            // Forwarded so a listener swapped after initialization takes effect on the existing
            // manager.
            nativeManager?.revenueListener = value
        }

    override var nativeAdListener: CloudXNativeAdListener? = null
        set(value) {
            field = value
            nativeManager?.nativeAdListener = value
        }

    /**
     * These flags are read on each buildAdapterLocalExtras call, not captured when the manager is
     * created.
     */
    @Volatile
    override var isStartVideoUnmuted: Boolean = false

    @Volatile
    override var isVideoFullScreenDisabled: Boolean = false

    @Volatile
    override var isVideoMediaControlsHidden: Boolean = false

    override fun setCustomData(customData: String?) {
        // Stored only; the manager reads it through the customData lambda passed at creation.
        this.customData = customData
    }

    override fun setPlacement(placement: String?) {
        this.placement = placement
    }

    override fun loadAd() {
        logger.i("loadAd()")
        if (guardDestroyed(isDestroyed, logger, "loadAd")) return

        loadInternal(adView = null)
    }

    override fun loadAd(adView: CloudXNativeAdView) {
        logger.i("loadAd(adView)")
        if (guardDestroyed(isDestroyed, logger, "loadAd")) return

        loadInternal(adView)
    }

    override fun render(adView: CloudXNativeAdView, ad: CloudXAd) {
        logger.i("render()")
        if (guardDestroyed(isDestroyed, logger, "render")) return

        // Unlike loadInternal, the not-ready failure is delivered synchronously on the caller's
        // thread, and through onNativeAdLoadFailed.
        val adapter = nativeManager
        if (adapter != null) {
            adapter.render(adView, ad)
        } else {
            // Manager not available yet (ad not loaded or SDK not initialized),
            // notify via listener
            val error = CloudXErrorCode.AD_NOT_READY.toCloudXError(
                "render() called before ad loaded or SDK initialized"
            )
            logger.e(error.formattedMessage)
            nativeAdListener?.onNativeAdLoadFailed(adUnitId, error)
        }
    }

    override fun destroy(ad: CloudXAd) {
        logger.i("destroy(ad)")
        if (guardDestroyed(isDestroyed, logger, "destroy(ad)")) return

        // Delegate to manager on caller thread
        val mgr = nativeManager
        if (mgr != null) {
            mgr.destroyAd(ad)
        } else {
            // Without a manager, no ad from this loader can exist, so only a warning is logged.
            logger.w("destroy(ad) called but NativeManager not yet available — nothing to clean up")
        }
    }

    override fun destroy() {
        logger.i("destroy()")
        if (guardDestroyed(isDestroyed, logger, "destroy")) return

        // Set before teardown so a load coroutine resuming after initJob.join() sees it and stops.
        isDestroyed = true

        // Clear references on immediate thread
        nativeAdListener = null
        // Going through the setters also clears the listeners held by the manager before it is
        // destroyed.
        revenueListener = null

        // Destroy manager synchronously
        nativeManager?.destroy()
        nativeManager = null

        // Cancel jobs
        initJob.cancel()
        // Cancelling the scope also cancels the pending failure callbacks and retry loads launched
        // on it.
        scope.cancel()
    }

    // endregion manager internal

    // region Pub Bid Request Extras

    override fun setExtraParameter(key: String, value: Any?) {
        // The manager reads these through pubBidRequestExtras::snapshot when it needs them.
        pubBidRequestExtras.set(key, value)
    }

    override fun setLocalExtraParameter(key: String, value: Any?) {
        // Blank keys such as "" or "  " are dropped with a warning.
        if (key.isBlank()) {
            logger.w("Ignoring local extra parameter with empty key")
            return
        }
        // A null value removes the key, since ConcurrentHashMap cannot store null values.
        if (value == null) {
            adapterLocalExtras.remove(key)
        } else {
            adapterLocalExtras[key] = value
        }
    }

    // endregion Pub Bid Request Extras
}
