/*
 * Wraps an Inneractive SDK fullscreen ad spot as a CloudX rewarded adapter. load reads the spot id
 * from server extras, applies the mute flag and clears the reward flags. It then nests a video
 * content controller in a fullscreen unit controller on a new spot and loads the adm markup, and
 * the request listener reports loaded or error. show needs a ready spot whose selected controller
 * is fullscreen. The SDK reward callback only marks rewardEarned, and dismissal forwards the
 * reward at most once before onAdHidden.
 */
package io.cloudx.adapter.digitalturbine

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.fyber.inneractive.sdk.external.ImpressionData
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController
import com.fyber.inneractive.sdk.external.InneractiveUnitController
import com.fyber.inneractive.sdk.external.VideoContentListener

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.CloudXReward
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterListener
import io.cloudx.sdk.toCloudXError

import java.util.concurrent.atomic.AtomicBoolean

internal class DigitalTurbineRewardedAdapter(
    private val context: Context,
    private val serverExtras: Bundle,
    private val adm: String,
    private val reward: CloudXReward,
    private var listener: CloudXRewardedAdapterListener?,
    private val logger: CloudXLogger,
) : CloudXRewardedAdapter() {

    /**
     * Null before the first load and after destroy, which makes isAdReady false and makes show
     * report not ready.
     */
    private var rewardedSpot: InneractiveAdSpot? = null
    /**
     * Set by the SDK reward callback during playback and read only when the ad is dismissed.
     */
    internal val rewardEarned = AtomicBoolean(false)
    /**
     * Makes sure onUserRewarded fires at most once per load: compareAndSet(false, true) succeeds
     * only for the first dismissal.
     */
    internal val rewardForwarded = AtomicBoolean(false)

    override fun load(params: CloudXAdapterLoadParams) {
        val spotId = serverExtras.getDigitalTurbineSpotId()
        // A missing or blank id ends load with an invalid-server-extras error before any spot is
        // built, so rewardedSpot keeps whatever it held.
        if (spotId.isNullOrEmpty()) {
            logger.e("Digital Turbine spot ID is null or empty")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError("Digital Turbine spot ID is null or empty")
            )
            return
        }

        serverExtras.applyDigitalTurbineMuteState(logger)
        // Both flags are cleared on each load so that a reward earned in an earlier show cannot
        // pay out for this ad.
        rewardEarned.set(false)
        rewardForwarded.set(false)

        logger.d("Loading rewarded for Digital Turbine spot: $spotId")

        val videoContentController = InneractiveFullscreenVideoContentController()
        videoContentController.eventsListener = object : VideoContentListener {
            override fun onProgress(totalDurationMillis: Int, positionMillis: Int) = Unit

            override fun onCompleted() = Unit

            // A player error reports a display failure and then onAdHidden, so the caller can
            // close out the show from this path alone.
            @Deprecated("Deprecated in Java")
            override fun onPlayerError() {
                logger.e("Rewarded video player error for spot: $spotId")
                listener?.onAdError(
                    CloudXErrorCode.ADAPTER_DISPLAY_FAILED.toCloudXError("Rewarded video player error")
                )
                listener?.onAdHidden()
            }
        }

        val unitController = InneractiveFullscreenUnitController()
        unitController.addContentController(videoContentController)
        unitController.eventsListener = createEventsListener(spotId = spotId)
        // Consume rewards only after the fullscreen controller has been dismissed.
        unitController.setRewardedListener { _ ->
            logger.d("Rewarded earned for Digital Turbine spot: $spotId")
            rewardEarned.set(true)
        }

        // The spot is stored before loadAd so that isAdReady and show can reach it while the
        // request is in flight.
        val spot = InneractiveAdSpotManager.get().createSpot()
        spot.addUnitController(unitController)
        spot.setRequestListener(object : InneractiveAdSpot.RequestListener {
            override fun onInneractiveSuccessfulAdRequest(spot: InneractiveAdSpot) {
                logger.d("Rewarded loaded for Digital Turbine spot: $spotId")
                listener?.onAdLoaded()
            }

            override fun onInneractiveFailedAdRequest(spot: InneractiveAdSpot, errorCode: InneractiveErrorCode?) {
                logger.e("Rewarded failed to load for spot $spotId with error: $errorCode")
                // errorCode may be null; the mapping in the utils turns null into an internal
                // error.
                listener?.onAdError(errorCode.toCloudXError())
            }
        })

        rewardedSpot = spot
        spot.loadAd(adm)
    }

    /**
     * True only when a spot exists and the SDK reports it ready. It is false before load, during
     * loading, and after destroy.
     */
    override fun isAdReady(): Boolean = rewardedSpot?.isReady == true

    override fun show(params: CloudXAdapterShowParams) {
        val spotId = serverExtras.getDigitalTurbineSpotId()
        logger.d("Attempting to show rewarded for Digital Turbine spot: $spotId")

        val spot = rewardedSpot
        if (spot == null || !spot.isReady) {
            logger.w("Rewarded not ready to show for spot: $spotId")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_AD_NOT_READY.toCloudXError("Rewarded is not ready")
            )
            return
        }

        // Only a fullscreen controller can present the ad; any other selected controller, or none,
        // ends the call with an internal error.
        val controller = spot.selectedUnitController as? InneractiveFullscreenUnitController
        if (controller == null) {
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError("Missing fullscreen unit controller")
            )
            return
        }

        controller.show(params.activity)
    }

    override fun destroy() {
        val spotId = serverExtras.getDigitalTurbineSpotId()
        logger.d("Destroying rewarded for Digital Turbine spot: $spotId")
        // The spot is destroyed before the listener is cleared. Any later SDK callback finds the
        // listener null and is dropped.
        rewardedSpot?.destroy()
        rewardedSpot = null
        listener = null
        rewardEarned.set(false)
        rewardForwarded.set(false)
    }

    private fun createEventsListener(spotId: String?): InneractiveFullscreenAdEventsListenerWithImpressionData {
        return object : InneractiveFullscreenAdEventsListenerWithImpressionData {
            /**
             * The plain impression overload does nothing; the overload that carries ImpressionData
             * reports display and impression.
             */
            override fun onAdImpression(spot: InneractiveAdSpot) = Unit

            override fun onAdClicked(spot: InneractiveAdSpot) {
                logger.d("Rewarded clicked for Digital Turbine spot: $spotId")
                listener?.onAdClicked()
            }

            override fun onAdWillOpenExternalApp(spot: InneractiveAdSpot) = Unit

            override fun onAdWillCloseInternalBrowser(spot: InneractiveAdSpot) = Unit

            override fun onAdDismissed(spot: InneractiveAdSpot) {
                logger.d("Rewarded dismissed for Digital Turbine spot: $spotId")
                // Example: the reward callback fires, then dismissal gives onUserRewarded followed
                // by onAdHidden. If the user dismisses before earning the reward, only onAdHidden
                // is sent.
                if (rewardEarned.get() && rewardForwarded.compareAndSet(false, true)) {
                    listener?.onUserRewarded(reward)
                }
                listener?.onAdHidden()
            }

            override fun onAdImpression(spot: InneractiveAdSpot, impressionData: ImpressionData?) {
                logger.d("Rewarded shown for Digital Turbine spot: $spotId")
                // The creative id, when present, is passed under "creative_id". Otherwise both
                // callbacks receive null.
                val data = impressionData?.creativeId?.let { bundleOf("creative_id" to it) }
                listener?.onAdDisplayed(data)
                listener?.onAdImpression(data)
            }

            override fun onAdEnteredErrorState(
                spot: InneractiveAdSpot,
                displayError: InneractiveUnitController.AdDisplayError
            ) {
                // This follows the same error-then-hidden pair as the player error path.
                logger.e("Rewarded display error for spot $spotId: $displayError")
                listener?.onAdError(
                    CloudXErrorCode.ADAPTER_DISPLAY_FAILED.toCloudXError("Rewarded display error: $displayError")
                )
                listener?.onAdHidden()
            }
        }
    }
}
