/*
 * Asks Vungle for a bidding token and reports it to the bid listener as extras under the key
 * "bid_token". If collection fails, it reports an adapter internal error carrying Vungle's message
 * instead.
 */
package io.cloudx.adapter.vungle

import androidx.annotation.Keep

import com.vungle.ads.BidTokenCallback
import com.vungle.ads.VungleAds

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.adapter.CloudXAdapterBidExtrasParams
import io.cloudx.sdk.adapter.CloudXAdapterBidRequestExtrasProvider
import io.cloudx.sdk.toCloudXError

@Keep
internal object BidRequestExtrasProvider : CloudXAdapterBidRequestExtrasProvider() {
    override fun provideExtras(params: CloudXAdapterBidExtrasParams) {
        val logger = params.logger
        val context = params.context
        logger.d("Requesting Vungle bid token")
        // provideExtras returns right after this call; the listener is answered only from the
        // callbacks below, never directly by this method.
        VungleAds.getBiddingToken(context, object : BidTokenCallback {
            override fun onBidTokenCollected(bidToken: String) {
                logger.d("Bid token collected successfully")
                params.listener.onExtrasProvided(mapOf("bid_token" to bidToken))
            }

            override fun onBidTokenError(errorMessage: String) {
                logger.e("Bid token collection failed: $errorMessage")
                params.listener.onExtrasProvisionFailed(
                    CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError("Vungle bid token error: $errorMessage")
                )
            }
        })
    }
}
