/*
 * Adapts a Vungle native ad to the CloudX native adapter contract. load checks the placement ID
 * from the server extras and whether the Vungle SDK is initialized, then creates a NativeAd,
 * registers this object as its listener and loads it with the bid markup. Vungle reports back
 * through the NativeAdListener methods, which pass load results, impressions, clicks and errors on
 * to the CloudX listener. load, the callbacks and destroy all share the nativeAd and listener
 * fields. destroy clears both, so later callbacks reach no listener, and a late onAdLoaded is
 * reported as no fill.
 */
package io.cloudx.adapter.vungle

import android.content.Context
import android.os.Bundle
import com.vungle.ads.BaseAd
import com.vungle.ads.NativeAd
import com.vungle.ads.NativeAdListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError
import com.vungle.ads.internal.ui.view.MediaView
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXNativeAdAdapter
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterListener
import io.cloudx.sdk.toCloudXError

class VungleNativeAdapter(
    private val context: Context,
    private val serverExtras: Bundle,
    private val adm: String,
    listener: CloudXNativeAdAdapterListener?,
    private val logger: CloudXLogger
) : CloudXNativeAdAdapter(), NativeAdListener {

    /**
     * Volatile, so a null written by destroy is visible to callbacks that read it later. Every use
     * goes through a safe call, so callbacks after destroy are dropped.
     */
    @Volatile
    private var listener: CloudXNativeAdAdapterListener? = listener

    @Volatile
    private var nativeAd: NativeAd? = null

    override fun destroy() {
        val placementId = serverExtras.getVunglePlacementId()
        logger.d("Destroying native ad for Vungle placement: $placementId")
        // Detaching the listener before unregistering stops Vungle from calling back into an
        // adapter that is being torn down.
        nativeAd?.apply {
            setAdListener(null)
            unregisterView()
        }
        nativeAd = null
        listener = null
    }

    override fun load(params: CloudXAdapterLoadParams) {
        val placementId = serverExtras.getVunglePlacementId()

        // A missing or empty placement ID ends the load with an error before any NativeAd is
        // created.
        if (placementId.isNullOrEmpty()) {
            logger.e("Vungle placement ID is null or empty")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(
                    "Vungle placement ID is null or empty"
                )
            )
            return
        }

        if (!VungleAds.isInitialized()) {
            logger.e("Vungle SDK not initialized")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError(
                    "Vungle SDK not initialized"
                )
            )
            return
        }

        logger.d("Loading native ad for Vungle placement: $placementId")

        val ad = NativeAd(context, placementId)
        // Stored before loading so onAdLoaded can check that the callback belongs to this exact ad
        // instance.
        nativeAd = ad
        ad.setAdListener(this)
        ad.load(adm)
    }

    // region NativeAdListener

    override fun onAdLoaded(baseAd: BaseAd) {
        val currentNativeAd = nativeAd
        // This is an identity check. If destroy has run, or a later load has replaced nativeAd,
        // the loaded ad is reported as no fill instead of being handed out.
        if (currentNativeAd == null || currentNativeAd !== baseAd) {
            logger.w("Vungle onAdLoaded fired but native ad reference lost — treating as no fill")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_NO_FILL.toCloudXError(
                    "Vungle onAdLoaded fired without a matching native ad reference"
                )
            )
            return
        }
        logger.d("Vungle native ad loaded for placement: ${baseAd.placementId}")
        val vungleObj = VungleCloudXNativeAd(
            currentNativeAd,
            MediaView(context),
            logger,
            // Tells whether this ad is still the adapter's current native ad
            { nativeAd === currentNativeAd },
        )
        listener?.onNativeAdLoaded(vungleObj)
    }

    /**
     * Start, end and leave-application events are only logged; nothing is forwarded to the CloudX
     * listener.
     */
    override fun onAdStart(baseAd: BaseAd) {
        logger.d("Vungle native ad start for ${baseAd.placementId}")
    }

    override fun onAdImpression(baseAd: BaseAd) {
        logger.d("Vungle native ad impression for ${baseAd.placementId}")
        listener?.onAdImpression()
    }

    override fun onAdEnd(baseAd: BaseAd) {
        logger.d("Vungle native ad end for ${baseAd.placementId}")
    }

    override fun onAdClicked(baseAd: BaseAd) {
        logger.d("Vungle native ad clicked for ${baseAd.placementId}")
        listener?.onAdClicked()
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        logger.d("Vungle native ad left application for ${baseAd.placementId}")
    }

    /**
     * nativeAd is left in place here; only destroy clears it.
     */
    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        logger.e("Vungle native ad failed to load for ${baseAd.placementId}: ${adError.errorMessage} (${adError.code})")
        listener?.onAdError(adError.convertToCloudXError())
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        logger.e("Vungle native ad failed to play for ${baseAd.placementId}: ${adError.errorMessage} (${adError.code})")
        listener?.onAdError(adError.convertToCloudXError(true))
    }

    // endregion
}
