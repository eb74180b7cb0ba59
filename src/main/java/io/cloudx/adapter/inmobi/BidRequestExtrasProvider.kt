/*
 * Supplies the InMobi bid token as a bid-request extra. It first checks that the InMobi SDK is
 * initialized, then asks InMobiSdk.getToken for a token using the extras from getInMobiExtras for
 * the given SDK version. It then reports either a one-entry map keyed "bid_token" or an error to
 * the params listener. Each of the three paths ends in exactly one listener call.
 */
package io.cloudx.adapter.inmobi

import androidx.annotation.Keep
import com.inmobi.sdk.InMobiSdk
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.adapter.CloudXAdapterBidExtrasParams
import io.cloudx.sdk.adapter.CloudXAdapterBidRequestExtrasProvider
import io.cloudx.sdk.adapter.CloudXAdapterThreadRequirement
import io.cloudx.sdk.toCloudXError

@Keep
object BidRequestExtrasProvider : CloudXAdapterBidRequestExtrasProvider() {

    /**
     * Asks for provideExtras to run on the main thread, so the InMobiSdk calls below happen there.
     */
    override val extrasThreadRequirement: CloudXAdapterThreadRequirement
        get() = CloudXAdapterThreadRequirement.MAIN

    override fun provideExtras(params: CloudXAdapterBidExtrasParams) {
        val logger = params.logger

        // Check if InMobi SDK is initialized
        if (!InMobiSdk.isSDKInitialized()) {
            logger.e("InMobi SDK not initialized, cannot get bid token")
            params.listener.onExtrasProvisionFailed(
                CloudXErrorCode.ADAPTER_NOT_INITIALIZED.toCloudXError(
                    "InMobi SDK not initialized"
                )
            )
            // Returning here keeps a token from being requested and stops a second callback from
            // following the failure.
            return
        }

        // Get InMobi bid token using the adapter's extras
        val partnerExtras = getInMobiExtras(params.sdkVersion)

        logger.d("Requesting InMobi token with partner extras: $partnerExtras")

        // getToken returns its result directly, so the outcome is known and reported within this
        // call.
        val bidToken = InMobiSdk.getToken(partnerExtras, null)

        // Both null and an empty string count as failure, so the map entry sent on success always
        // holds a non-empty token.
        if (!bidToken.isNullOrEmpty()) {
            logger.d("Bid token collected successfully")
            params.listener.onExtrasProvided(mapOf("bid_token" to bidToken))
        } else {
            logger.w("InMobi bid token is null or empty")
            params.listener.onExtrasProvisionFailed(
                CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError(
                    "InMobi bid token is null or empty"
                )
            )
        }
    }
}
