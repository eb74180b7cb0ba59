/*
 * Supplies a Unity Ads bid token as request extras for a bid on the given ad format. It first
 * checks that the Unity SDK is initialized, then requests the token asynchronously. The result
 * goes back through the params listener as either a single-entry map or an error.
 */
package io.cloudx.adapter.unityads

import androidx.annotation.Keep
import com.unity3d.ads.MediationInfo
import com.unity3d.ads.TokenConfiguration
import com.unity3d.ads.UnityAds
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.adapter.CloudXAdapterBidExtrasParams
import io.cloudx.sdk.adapter.CloudXAdapterBidRequestExtrasProvider
import io.cloudx.sdk.toCloudXError
import java.util.Collections

/**
 * Collects bid tokens from Unity Ads for the given ad format.
 */
@Keep
internal object BidRequestExtrasProvider : CloudXAdapterBidRequestExtrasProvider() {

    override fun provideExtras(params: CloudXAdapterBidExtrasParams) {
        val logger = params.logger
        val adFormat = params.adFormat

        // Fails fast without asking for a token when Unity Ads is not initialized; the return
        // keeps a second listener call from following.
        if (!UnityAds.isInitialized()) {
            logger.w("Unity Ads not initialized, cannot provide bid token")
            params.listener.onExtrasProvisionFailed(
                toCloudXError(
                    CloudXErrorCode.ADAPTER_NOT_INITIALIZED,
                    "Unity Ads not initialized"
                )
            )
            return
        }

        val unityFormat = adFormat.toUnityAdFormat()

        val tokenConfig = TokenConfiguration.Builder(unityFormat)
            .withMediationInfo(mediationInfo(params.sdkVersion))
            .build()

        logger.d("Requesting Unity Ads bid token for format: ${adFormat.name}")
        // The callback runs later, so provideExtras returns before the listener hears anything; a
        // null token is reported as an internal error rather than an empty map.
        UnityAds.getToken(tokenConfig) { bidToken ->
            if (bidToken != null) {
                logger.d("Bid token collected successfully")
                params.listener.onExtrasProvided(
                    Collections.singletonMap("bid_token", bidToken)
                )
            } else {
                logger.e("Bid token is null")
                params.listener.onExtrasProvisionFailed(
                    toCloudXError(
                        CloudXErrorCode.ADAPTER_INTERNAL_ERROR,
                        "Unity bid token is null"
                    )
                )
            }
        }
    }

    private fun mediationInfo(sdkVersion: String): MediationInfo =
        MediationInfo("cloudx", sdkVersion, "4.17.0.0")
}
