/*
 * Fetches a Moloco bid token and hands it to the CloudX bid request listener as an extras map, or
 * reports a failure. The token arrives asynchronously, so the outcome reaches the listener only
 * from inside Moloco's token callback, after provideExtras has returned.
 */
package io.cloudx.adapter.moloco

import androidx.annotation.Keep
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoBidTokenListener
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.adapter.CloudXAdapterBidExtrasParams
import io.cloudx.sdk.adapter.CloudXAdapterBidRequestExtrasProvider
import io.cloudx.sdk.toCloudXError

@Keep
object BidRequestExtrasProvider : CloudXAdapterBidRequestExtrasProvider() {
    override fun provideExtras(params: CloudXAdapterBidExtrasParams) {
        val logger = params.logger
        // The application context is used so the token request does not hold on to an activity
        // context.
        val context = params.context.applicationContext

        logger.d("Requesting Moloco bid token")
        Moloco.getBidToken(molocoMediationInfo, context, MolocoBidTokenListener { bidToken, bidTokenError: MolocoAdError.ErrorType? ->
            val isError = bidTokenError != null
            // A non-null error type alone decides failure, which is reported as an internal
            // adapter error carrying Moloco's description; otherwise the token is sent under the
            // key bid_token.
            if (isError) {
                val errorMessage = "Moloco bid token error: ${bidTokenError?.description}"
                logger.e(errorMessage)
                params.listener.onExtrasProvisionFailed(CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError(errorMessage))
            } else {
                logger.d("Bid token collected successfully")
                params.listener.onExtrasProvided(mapOf("bid_token" to bidToken))
            }
        })
    }
}
