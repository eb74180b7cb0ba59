/*
 * Wraps one rewarded ad unit and passes `load` and `show` calls to a `RewardedManager` that is
 * created only after the SDK reports it is initialized. At construction, `initJob` waits for
 * initialization, then validates the ad unit. That leaves either `adUnitError` or
 * `rewardedManager` set, and both stay null while it waits. `load` and `show` read these fields to
 * decide whether to forward the call, fail fast, or, for `load` only, wait on `initJob`. Failures
 * reach the listener through `scope`, so callbacks arrive after the public call returns, and
 * `destroy` cancels all pending work.
 */
package io.cloudx.sdk.internal.ads.fullscreen.rewarded

import android.app.Activity
import io.cloudx.sdk.CloudXAdFormat
import io.cloudx.sdk.CloudXAdRevenueListener
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.CloudXRewardedAd
import io.cloudx.sdk.CloudXRewardedListener
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.CXSdk
import io.cloudx.sdk.internal.UnloadedErrorCloudXAd
import io.cloudx.sdk.internal.ads.PubBidRequestExtras
import io.cloudx.sdk.internal.config.validateRewardedAdUnit
import io.cloudx.sdk.internal.initialization.InitializationState
import io.cloudx.sdk.internal.util.CXResult
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.guardDestroyed
import io.cloudx.sdk.toCloudXError
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class CXRewardedAd(
    private val adUnitId: String,
) : CloudXRewardedAd {

    private val logger: CloudXLogger = CXLogger.forAdUnit("CXRewardedAd", adUnitId)
    /**
     * Volatile because the coroutine queued by `load` reads it after `initJob.join()` resumes.
     */
    @Volatile private var isDestroyed = false
    private val scope = ThreadUtils.createMainScope("CXRewardedAd")
    private val pubBidRequestExtras = PubBidRequestExtras()
    private var rewardedManager: RewardedManager? = null
    private var adUnitError: CloudXError? = null

    override var revenueListener: CloudXAdRevenueListener? = null
        set(value) {
            field = value
            // If the manager already exists, the new value is forwarded to it. Otherwise `initJob`
            // copies the stored field when it creates the manager, so the listener may be set
            // before or after initialization.
            rewardedManager?.revenueListener = value
        }

    override var listener: CloudXRewardedListener? = null
        set(value) {
            field = value
            rewardedManager?.listener = value
        }

    /**
     * Starts when the object is built and suspends until `initState` emits `Initialized`, so the
     * cast cannot fail.
     */
    private val initJob = scope.launch {
        val initializedState = CXSdk.instance.initState.first { it is InitializationState.Initialized }
            as InitializationState.Initialized
        val context = initializedState.sdkContext

        when (val result = context.config.validateRewardedAdUnit(adUnitId)) {
            is CXResult.Failure -> {
                adUnitError = result.error
                logger.e(result.error.formattedMessage)
            }
            is CXResult.Success -> {
                rewardedManager = context.rewardedManagerFactory.createRewardedManager(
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

        // Invalid adUnitId
        adUnitError?.let { error ->
            scope.launch { listener?.onAdLoadFailed(adUnitId, error) }
            return
        }

        rewardedManager?.let {
            it.load()
            return
        }

        // Only `Uninitialized` fails fast here. Any other state that is not yet initialized falls
        // through and waits for `initJob`.
        if (CXSdk.instance.initState.value is InitializationState.Uninitialized) {
            // Fast fail: SDK not initialized
            val sdkNotInitializedError = CloudXErrorCode.NOT_INITIALIZED.toCloudXError()
            logger.e(sdkNotInitializedError.formattedMessage)
            scope.launch { listener?.onAdLoadFailed(adUnitId, sdkNotInitializedError) }
            return
        }

        // Wait for the initialization job to finish, then load
        scope.launch {
            initJob.join()
            // `destroy` may run while this coroutine waits, so check before touching the listener
            // or the manager.
            if (isDestroyed) return@launch

            adUnitError?.let { error ->
                listener?.onAdLoadFailed(adUnitId, error)
                return@launch
            }
            // This branch runs when the join completes but neither field was set by `initJob`.
            rewardedManager?.load() ?: run {
                val internalError = CloudXErrorCode.INTERNAL_ERROR.toCloudXError(
                    "RewardedManager unavailable after initialization",
                )
                logger.e(internalError.formattedMessage)
                listener?.onAdLoadFailed(adUnitId, internalError)
            }
        }
    }

    override fun setExtraParameter(
        key: String,
        value: Any?,
    ) {
        pubBidRequestExtras[key] = value
    }

    /**
     * Returns false until initialization has produced a manager.
     */
    override fun isAdReady(): Boolean = rewardedManager?.isAdReady() == true

    override fun show(activity: Activity, placement: String?, customData: String?) {
        logger.i("show(activity)")
        val rewardedAdFormat = CloudXAdFormat.REWARDED
        if (guardDestroyed(isDestroyed, logger, "show")) return

        // Invalid adUnitId
        adUnitError?.let { error ->
            scope.launch {
                listener?.onAdDisplayFailed(
                    UnloadedErrorCloudXAd(rewardedAdFormat, adUnitId, placement),
                    error
                )
            }
            return
        }

        rewardedManager?.let {
            it.show(activity, placement, customData)
            return
        }

        // Unlike `load`, any state other than `Initialized` is reported as a failure, and `show`
        // never waits for `initJob`.
        if (CXSdk.instance.initState.value !is InitializationState.Initialized) {
            // Fast fail: SDK not initialized
            val sdkNotInitializedError = CloudXErrorCode.NOT_INITIALIZED.toCloudXError()
            logger.e(sdkNotInitializedError.formattedMessage)
            scope.launch {
                listener?.onAdDisplayFailed(
                    UnloadedErrorCloudXAd(rewardedAdFormat, adUnitId, placement),
                    sdkNotInitializedError
                )
            }
        }
    }

    override fun destroy() {
        logger.i("destroy()")
        if (guardDestroyed(isDestroyed, logger, "destroy")) return

        // The flag is set first so coroutines that resume later see it. The listener setters below
        // also push null into the manager before it is destroyed.
        isDestroyed = true
        initJob.cancel()
        scope.cancel()
        listener = null
        revenueListener = null
        rewardedManager?.destroy()
        rewardedManager = null
    }
}
