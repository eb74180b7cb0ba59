/*
 * Wraps the public interstitial around an InterstitialManager, which is created once the SDK
 * reports Initialized and the ad unit passes validation. Until then, calls are answered from the
 * wrapper's own state. load() reports a stored validation error, or NOT_INITIALIZED while the SDK
 * is still uninitialized, or else waits for the init coroutine. show() fails with the stored error
 * or NOT_INITIALIZED. Listener setters forward to an existing manager, and the init coroutine
 * copies them onto a new one. Failures are reported from a launched coroutine rather than inside
 * the call.
 */
package io.cloudx.sdk.internal.ads.fullscreen.interstitial

import android.app.Activity
import io.cloudx.sdk.CloudXAdFormat
import io.cloudx.sdk.CloudXAdRevenueListener
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXInterstitialAd
import io.cloudx.sdk.CloudXInterstitialListener
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.CXSdk
import io.cloudx.sdk.internal.UnloadedErrorCloudXAd
import io.cloudx.sdk.internal.ads.PubBidRequestExtras
import io.cloudx.sdk.internal.config.validateInterstitialAdUnit
import io.cloudx.sdk.internal.initialization.InitializationState
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.guardDestroyed
import io.cloudx.sdk.toCloudXError
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The interstitial [io.cloudx.sdk.CloudX.createInterstitial] hands out. It can be made before the
 * SDK is initialized: once it is, the ad unit is checked against the config and an
 * [InterstitialManager] does the work; a load made in between waits for that.
 */
internal class CXInterstitialAd(private val adUnitId: String) : CloudXInterstitialAd {

    private val logger = CXLogger.forAdUnit("CXInterstitialAd", adUnitId)
    @Volatile private var isDestroyed = false
    private val scope = ThreadUtils.createMainScope("CXInterstitialAd")
    private val pubBidRequestExtras = PubBidRequestExtras()
    /**
     * Null until initJob validates the ad unit, and null for good after a failed validation or
     * destroy.
     */
    private var manager: InterstitialManager? = null
    private var adUnitError: CloudXError? = null

    /**
     * A value set before the manager exists stays in the field and is copied onto the manager by
     * initJob.
     */
    override var revenueListener: CloudXAdRevenueListener? = null
        set(value) {
            field = value
            manager?.revenueListener = value
        }

    override var listener: CloudXInterstitialListener? = null
        set(value) {
            field = value
            manager?.listener = value
        }

    /**
     * A validation failure here is only recorded and logged; the listener learns of it on the next
     * load() or show().
     */
    private val initJob = scope.launch {
        val state = CXSdk.instance.initState.first { it is InitializationState.Initialized }
            as InitializationState.Initialized
        val context = state.sdkContext
        when (val result = context.config.validateInterstitialAdUnit(adUnitId)) {
            is CXResult.Failure -> {
                adUnitError = result.error
                logger.e(result.error.formattedMessage)
            }
            is CXResult.Success -> {
                manager = context.interstitialManagerFactory.createInterstitialManager(
                    adUnit = result.value,
                    pubBidRequestExtrasProvider = pubBidRequestExtras::snapshot,
                ).also {
                    it.listener = listener
                    it.revenueListener = revenueListener
                }
            }
        }
    }

    override fun load() {
        logger.i("load()")
        if (guardDestroyed(isDestroyed, logger, "load")) return
        // Reported through scope.launch, so the listener is called after load() has returned.
        adUnitError?.let { error ->
            scope.launch { listener?.onAdLoadFailed(adUnitId, error) }
            return
        }
        manager?.let {
            it.load()
            return
        }
        // Fails at once only in the Uninitialized state; any other state that is not yet
        // Initialized waits for initJob below.
        if (CXSdk.instance.initState.value is InitializationState.Uninitialized) {
            val error = CloudXErrorCode.NOT_INITIALIZED.toCloudXError()
            logger.e(error.formattedMessage)
            scope.launch { listener?.onAdLoadFailed(adUnitId, error) }
            return
        }
        scope.launch {
            initJob.join()
            // destroy() may run during the wait, and this check stops the load from going on after
            // it.
            if (isDestroyed) return@launch
            adUnitError?.let { error ->
                listener?.onAdLoadFailed(adUnitId, error)
                return@launch
            }
            manager?.load()
        }
    }

    override fun setExtraParameter(key: String, value: Any?) {
        pubBidRequestExtras[key] = value
    }

    /**
     * False until the manager exists.
     */
    override fun isAdReady(): Boolean = manager?.isAdReady() == true

    override fun show(activity: Activity, placement: String?, customData: String?) {
        logger.i("show(activity)")
        if (guardDestroyed(isDestroyed, logger, "show")) return
        val ready = manager
        if (ready != null) {
            ready.show(activity, placement, customData)
            return
        }
        // Without a manager, a stored validation error takes precedence; otherwise the SDK is
        // treated as not yet initialized.
        val error = adUnitError ?: CloudXErrorCode.NOT_INITIALIZED.toCloudXError()
        scope.launch {
            listener?.onAdDisplayFailed(UnloadedErrorCloudXAd(CloudXAdFormat.INTERSTITIAL, adUnitId, placement), error)
        }
    }

    /**
     * Assigning null to listener and revenueListener goes through their setters, so the manager's
     * listeners are cleared before the manager is destroyed.
     */
    override fun destroy() {
        logger.i("destroy()")
        if (guardDestroyed(isDestroyed, logger, "destroy")) return
        isDestroyed = true
        initJob.cancel()
        scope.cancel()
        listener = null
        revenueListener = null
        manager?.destroy()
        manager = null
    }
}
