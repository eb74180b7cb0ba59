/*
 * Collects a Pangle bidding token to attach to a CloudX bid request. provideExtras requires a
 * successful Pangle init, then fills a PAGBiddingRequest with the fixed adx ID, a banner size
 * where the format has one, and the slot ID that Initializer stored for this ad unit. The token
 * arrives asynchronously, and the listener gets either an extras map or an error.
 */
package io.cloudx.adapter.pangle

import androidx.annotation.Keep

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.bidding.PAGBiddingRequest
import com.bytedance.sdk.openadsdk.api.init.PAGBidCallback
import com.bytedance.sdk.openadsdk.api.init.PAGBidError
import com.bytedance.sdk.openadsdk.api.init.PAGSdk

import io.cloudx.sdk.CloudXAdFormat
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterBidExtrasParams
import io.cloudx.sdk.adapter.CloudXAdapterBidRequestExtrasProvider
import io.cloudx.sdk.toCloudXError

import org.json.JSONObject

@Keep
public object BidRequestExtrasProvider : CloudXAdapterBidRequestExtrasProvider() {

    /**
     * Parse the "target_region" field from the Pangle bid token JSON.
     * Returns the value if present and non-empty, otherwise null.
     */
    private fun parseTargetRegion(bidToken: String, logger: CloudXLogger): String? {
        // A token that is not valid JSON makes the JSONObject constructor throw. The catch turns
        // that into null, so the token is still delivered, just without a region.
        return try {
            val json = JSONObject(bidToken)
            val region = json.optString("target_region")
            region.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            logger.d("Could not parse target_region from bid token")
            null
        }
    }

    /**
     * Only BANNER and MREC map to a Pangle size (320x50 and 300x250). Other formats give null and
     * leave the request's size unset.
     */
    private fun CloudXAdFormat.toPAGBannerSize() = when (this) {
        CloudXAdFormat.BANNER -> PAGBannerSize.BANNER_W_320_H_50
        CloudXAdFormat.MREC -> PAGBannerSize.BANNER_W_300_H_250
        else -> null
    }

    override fun provideExtras(params: CloudXAdapterBidExtrasParams) {
        val logger = params.logger
        val context = params.context

        // Without a successful init, no token is requested and the listener is told
        // ADAPTER_NOT_INITIALIZED at once.
        if (!PAGSdk.isInitSuccess()) {
            logger.e("Pangle SDK not initialized, cannot get bid token")
            params.listener.onExtrasProvisionFailed(
                CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError("Pangle SDK not initialized")
            )
            return
        }

        val biddingRequest = PAGBiddingRequest()
        biddingRequest.adxId = "312"

        params.adFormat.toPAGBannerSize()?.let {
            biddingRequest.bannerSize = it
        }

        // PanglePlacements is filled by Initializer after a successful init. An ad unit with no
        // entry still gets a token request, just without a slot ID.
        val slotId = PanglePlacements.map[params.adUnitId] as String?
        if (slotId != null) {
            biddingRequest.slotId = slotId
            logger.d("Set slot ID on bidding request: $slotId")
        } else {
            logger.d("No placement available for bidding request ad unit: ${params.adUnitId}")
        }

        logger.d(
            "Bidding request: adxId=312, slotId=$slotId, bannerSize=${biddingRequest.bannerSize}"
        )

        // The result comes back through this callback rather than as a return value, so
        // provideExtras returns before the listener hears of success or failure.
        PAGSdk.getBiddingToken(context, biddingRequest, object : PAGBidCallback {
            override fun onBiddingTokenCollected(biddingToken: String) {
                logger.d("Bid token collected (${biddingToken.length} chars)")
                // Example: a token whose JSON has target_region "x" yields the keys bid_token and
                // target_region; without that field, only bid_token is sent.
                val extras = mutableMapOf("bid_token" to biddingToken)
                val targetRegion = parseTargetRegion(biddingToken, logger)
                if (targetRegion != null) {
                    logger.d("Parsed target_region=$targetRegion from bid token")
                    extras["target_region"] = targetRegion
                } else {
                    logger.d("No target_region found in bid token")
                }
                logger.d("Providing extras: keys=${extras.keys}")
                params.listener.onExtrasProvided(extras)
            }

            override fun onBiddingTokenFailed(error: PAGBidError) {
                logger.e("Bid token collection failed: ${error.message}")
                params.listener.onExtrasProvisionFailed(
                    CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError("Pangle bid token error: ${error.message}")
                )
            }
        })
    }
}
