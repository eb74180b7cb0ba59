/*
 * Loads a Moloco native ad for CloudX and forwards its results. load checks that the Moloco SDK is
 * initialized and that the server extras carry a placement ID, then asks Moloco to create a native
 * ad. The creation callback stores the ad in nativeAd and gives one inner listener both the
 * interaction role and the load role. On load success that listener wraps the ad and its assets in
 * MolocoCloudXNativeAd and reports it, along with a check of whether the adapter still holds that
 * same ad. destroy sets isDestroyed, releases the ad and drops the listener, so callbacks that
 * arrive later report nothing.
 */
package io.cloudx.adapter.moloco

import android.content.Context
import android.os.Bundle
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXNativeAdAdapter
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterListener
import io.cloudx.sdk.toCloudXError

internal class MolocoNativeAdapter(
    private val context: Context,
    private val adUnitId: String,
    private val serverExtras: Bundle,
    private val adm: String,
    private var listener: CloudXNativeAdAdapterListener?,
    private val logger: CloudXLogger,
) : CloudXNativeAdAdapter() {

    /**
     * The creation callback writes this field, and destroy and onAdLoadSuccess read it; Volatile
     * makes a write on one thread visible to reads on another.
     */
    @Volatile
    private var nativeAd: NativeAd? = null

    /**
     * Only destroy sets this, and nothing clears it; the creation callback checks it so an ad
     * created after destroy is released instead of stored.
     */
    @Volatile
    private var isDestroyed = false

    override fun destroy() {
        val placementId = serverExtras.getMolocoPlacementId()
        logger.d("Destroying native ad for Moloco placement: $placementId")
        // The flag is set before the ad is released, so a creation callback that runs afterwards
        // destroys its new ad rather than storing it.
        isDestroyed = true

        nativeAd?.destroy()
        nativeAd = null
        // With the listener cleared, every later listener?. call does nothing, so no event is
        // reported after destroy.
        listener = null
    }

    override fun load(params: CloudXAdapterLoadParams) {
        // When the SDK is not initialized or the placement ID is missing, load ends with a single
        // onAdError and never calls Moloco.
        if (!Moloco.isInitialized()) {
            logger.e("Moloco SDK not initialized")
            listener?.onAdError(toCloudXError(CloudXErrorCode.ADAPTER_NOT_INITIALIZED, "Moloco SDK not initialized"))
            return
        }

        val placementId = serverExtras.getMolocoPlacementId()
        // isNullOrEmpty rejects both a missing key and an empty string.
        if (placementId.isNullOrEmpty()) {
            logger.e("Moloco placement ID is null or empty")
            listener?.onAdError(
                toCloudXError(
                    CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS,
                    "Moloco placement ID is null or empty",
                )
            )
            return
        }

        logger.d("Loading native ad for Moloco placement: $placementId")

        Moloco.createNativeAd(
            molocoMediationInfo,
            placementId,
            null
        ) { nativeAd, error ->
            if (nativeAd == null) {
                // If Moloco supplies no error object, a generic ADAPTER_INTERNAL_ERROR is
                // reported, so a failed creation always produces an error.
                val cloudXError =
                    error?.toCloudXError() ?: toCloudXError(
                        CloudXErrorCode.ADAPTER_INTERNAL_ERROR,
                        "Moloco failed to create native ad"
                    )
                logger.e("Native ad create failed for Moloco placement $placementId: ${cloudXError.message}")
                listener?.onAdError(cloudXError)
                return@createNativeAd
            }

            // destroy ran while creation was pending, so the new ad is destroyed at once and
            // nothing is reported.
            if (isDestroyed) {
                nativeAd.destroy()
                return@createNativeAd
            }

            // Store the ad reference locally
            this.nativeAd = nativeAd

            // Create combined listener
            val combinedListener = NativeAdInteractionAndLoadListener(placementId)

            // One instance serves both roles, so impression and click events carry the same
            // placementId as the load.
            nativeAd.interactionListener = combinedListener
            // The constructor's adm string goes straight to the ad's load; the outcome arrives in
            // onAdLoadSuccess or onAdLoadFailed.
            nativeAd.load(adm, combinedListener)
        }
    }

    /**
     * As an inner class it reads the adapter's current nativeAd and listener each time a callback
     * runs, so after destroy it sees null for both.
     */
    inner class NativeAdInteractionAndLoadListener(
        private val placementId: String
    ) : AdLoad.Listener, NativeAd.InteractionListener {

        // Load listener callbacks
        override fun onAdLoadSuccess(molocoAd: MolocoAd) {
            // This reads the field, not the ad captured at creation, so if destroy runs before
            // success the value is null and ADAPTER_INVALID_LOAD_STATE is reported.
            val currentNativeAd = nativeAd
            if (currentNativeAd == null) {
                val message = "Moloco onAdLoadSuccess fired but nativeAd was null (placement: $placementId)"
                logger.e(message)
                listener?.onAdError(toCloudXError(CloudXErrorCode.ADAPTER_INVALID_LOAD_STATE, message))
                return
            }

            val assets = currentNativeAd.assets
            if (assets == null) {
                val message = "Moloco native ad assets are null (placement: $placementId)"
                logger.e(message)
                listener?.onAdError(toCloudXError(CloudXErrorCode.ADAPTER_MISSING_NATIVE_AD_ASSETS, message))
                return
            }

            logger.d("Native ad loaded for Moloco placement: $placementId")
            listener?.onNativeAdLoaded(
                MolocoCloudXNativeAd(
                    currentNativeAd,
                    assets,
                    logger,
                    {
                        // This is an identity check. It is true only while the adapter holds this
                        // exact ad, and false once destroy has set nativeAd to null or a later
                        // creation has replaced it.
                        this@MolocoNativeAdapter.nativeAd === currentNativeAd
                    }
                )
            )
        }

        override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
            logger.e("Native ad load failed for Moloco placement $placementId: ${molocoAdError.description}")
            listener?.onAdError(molocoAdError.toCloudXError())
        }

        // Interaction listener callbacks
        override fun onImpressionHandled() {
            logger.d("Native ad impression for Moloco placement: $placementId")
            listener?.onAdImpression()
        }

        override fun onGeneralClickHandled() {
            logger.d("Native ad clicked for Moloco placement: $placementId")
            listener?.onAdClicked()
        }
    }
}
