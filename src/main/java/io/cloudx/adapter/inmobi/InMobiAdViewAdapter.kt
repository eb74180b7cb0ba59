/*
 * Shows an InMobi banner for a bid, loading it from the bid's adm markup. load checks SDK
 * initialization and the placement ID from serverExtras. It then builds an InMobiBanner with
 * extras, no animation and no auto-refresh, sizes it in pixels and starts the load. InMobi
 * callbacks go to the listener built by createAdListener, which forwards load success, load
 * failure, click and impression to the CloudX listener and only logs the other events. load stores
 * the banner in bannerView, and destroy releases it and clears both bannerView and listener.
 */
package io.cloudx.adapter.inmobi

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener
import com.inmobi.sdk.InMobiSdk
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterListener
import io.cloudx.sdk.adapter.CloudXAdViewSize
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.toCloudXError

class InMobiAdViewAdapter(
    private val context: Context,
    private val serverExtras: Bundle,
    private val adm: String,
    private val adViewSize: CloudXAdViewSize,
    private var listener: CloudXAdViewAdapterListener?,
    private val logger: CloudXLogger,
    private val sdkVersion: String
) : CloudXAdViewAdapter() {

    private var bannerView: InMobiBanner? = null

    /**
     * The CloudX listener arrives as a parameter instead of being read from the field. The
     * callbacks therefore keep the reference that was current when load ran, even after destroy
     * sets the field to null.
     */
    private fun createAdListener(
        inMobiPlacementId: Long,
        listener: CloudXAdViewAdapterListener?
    ): BannerAdEventListener {
        return object : BannerAdEventListener() {
            /**
             * The InMobiBanner itself goes to onAdLoaded, so the CloudX listener receives the view
             * that holds the ad.
             */
            override fun onAdLoadSucceeded(inMobiBanner: InMobiBanner, adMetaInfo: AdMetaInfo) {
                logger.d("Banner ad loaded for InMobi placement: $inMobiPlacementId")
                listener?.onAdLoaded(inMobiBanner)
            }

            override fun onAdLoadFailed(
                inMobiBanner: InMobiBanner,
                inMobiAdRequestStatus: InMobiAdRequestStatus
            ) {
                logger.e(
                    "Banner ad failed to load for InMobi placement $inMobiPlacementId with error: ${inMobiAdRequestStatus.message} (${inMobiAdRequestStatus.statusCode})"
                )
                // Only the error converted by convertToCloudXError reaches the listener, so the
                // raw InMobi message and status code are kept in the log line above.
                listener?.onAdError(inMobiAdRequestStatus.convertToCloudXError())
            }

            /**
             * Fetch events are only logged. CloudX learns the outcome through onAdLoadSucceeded or
             * onAdLoadFailed.
             */
            override fun onAdFetchSuccessful(inMobiBanner: InMobiBanner, adMetaInfo: AdMetaInfo) {
                logger.d("Banner ad fetched for InMobi placement: $inMobiPlacementId")
            }

            override fun onAdFetchFailed(
                inMobiBanner: InMobiBanner,
                inMobiAdRequestStatus: InMobiAdRequestStatus
            ) {
                logger.e(
                    "Banner ad fetch failed for InMobi placement $inMobiPlacementId: ${inMobiAdRequestStatus.message}"
                )
            }

            override fun onAdDisplayed(inMobiBanner: InMobiBanner) {
                logger.d("Banner ad displayed for InMobi placement: $inMobiPlacementId")
            }

            override fun onAdDismissed(inMobiBanner: InMobiBanner) {
                logger.d("Banner ad dismissed for InMobi placement: $inMobiPlacementId")
            }

            override fun onAdClicked(inMobiBanner: InMobiBanner, map: Map<Any, Any>) {
                logger.d("Banner ad clicked for InMobi placement: $inMobiPlacementId")
                listener?.onAdClicked()
            }

            override fun onUserLeftApplication(inMobiBanner: InMobiBanner) {
                logger.d("User left application for InMobi placement: $inMobiPlacementId")
            }

            override fun onAdImpression(inMobiBanner: InMobiBanner) {
                logger.d("Banner ad impression logged for InMobi placement: $inMobiPlacementId")
                // An InMobi impression is reported to CloudX as displayed and then as an
                // impression, in that order. InMobi's own onAdDisplayed is only logged.
                listener?.onAdDisplayed()
                listener?.onAdImpression()
            }

            override fun onRewardsUnlocked(
                inMobiBanner: InMobiBanner,
                rewardActionCompletionList: Map<Any, Any>
            ) {
                logger.w("Unexpected reward on banner ad (not supported): $rewardActionCompletionList")
                // Banner ads don't support rewards, but implementing required method
            }
        }
    }


    override fun destroy() {
        // The placement ID is read here only for the log message and may be null if the extras
        // lack it.
        val inMobiPlacementId = serverExtras.getInMobiPlacementId()
        logger.d("Destroying banner ad for InMobi placement: $inMobiPlacementId")
        bannerView?.let { banner ->
            banner.destroy()
        }
        bannerView = null
        // After both fields are cleared, a second destroy call only logs.
        listener = null
    }

    override fun load(params: CloudXAdapterLoadParams) {
        // Check if InMobi SDK is initialized
        if (!InMobiSdk.isSDKInitialized()) {
            logger.e("InMobi SDK not initialized")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError(
                    "InMobi SDK not initialized"
                )
            )
            return
        }

        val inMobiPlacementId = serverExtras.getInMobiPlacementId()

        // A missing ID is rejected, and so are zero and negative ones. For example, an ID of 0
        // fails here, and no banner is created.
        if (inMobiPlacementId == null || inMobiPlacementId <= 0) {
            logger.e("InMobi placement ID is null or invalid")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(
                    "InMobi placement ID is null or invalid"
                )
            )
            return
        }

        logger.d("Loading banner ad for InMobi placement: $inMobiPlacementId")

        // Create InMobi banner
        val banner = InMobiBanner(context, inMobiPlacementId)
        // The banner is stored before loading, so destroy can release it even if the load never
        // completes.
        bannerView = banner

        // Set extras
        banner.setExtras(getInMobiExtras(sdkVersion))

        banner.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF)
        // Turning auto-refresh off keeps this banner to the one ad given by adm.
        banner.setEnableAutoRefresh(false)

        // Set ad listener
        val adListener = createAdListener(inMobiPlacementId, listener)
        // The listener is attached before load, so no callback from that load can be missed.
        banner.setListener(adListener)

        // Set layout params based on banner size
        val (bannerWidthDp, bannerHeightDp) = when (adViewSize) {
            // standard maps to 320x50 dp and MREC to 300x250 dp. Any other size uses its own w and
            // h as dp.
            CloudXAdViewSize.standard -> Pair(
                320,
                50
            )

            CloudXAdViewSize.MREC -> Pair(
                300,
                250
            )

            else -> Pair(
                adViewSize.w,
                adViewSize.h
            )
        }

        // dp are converted to pixels by screen density and truncated. For example, at density
        // 2.75, 320 dp gives 880 px and 50 dp gives 137 px (137.5 truncated).
        val bannerWidthPx = (bannerWidthDp * context.resources.displayMetrics.density).toInt()
        val bannerHeightPx = (bannerHeightDp * context.resources.displayMetrics.density).toInt()

        banner.layoutParams = FrameLayout.LayoutParams(bannerWidthPx, bannerHeightPx)

        // Load the ad using ADM from bid response
        logger.d("Starting to load banner ad for InMobi placement: $inMobiPlacementId")
        // Kotlin's toByteArray encodes adm as UTF-8. The result arrives later through the listener
        // set above.
        banner.load(adm.toByteArray())
    }
}
