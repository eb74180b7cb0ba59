/*
 * Supplies bid request extras on a background thread. It fetches Meta's bidder token and, when a
 * non-default test ad type is set, adds a test ad type prefix. It then reports either the finished
 * map or a failure to the params' listener.
 */
package io.cloudx.adapter.meta

import android.content.Context
import androidx.annotation.Keep
import com.facebook.ads.AdSettings
import com.facebook.ads.BidderTokenProvider
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterBidExtrasParams
import io.cloudx.sdk.adapter.CloudXAdapterBidRequestExtrasProvider
import io.cloudx.sdk.adapter.CloudXAdapterThreadRequirement
import io.cloudx.sdk.toCloudXError

@Keep
internal object BidRequestExtrasProvider : CloudXAdapterBidRequestExtrasProvider() {

    override val extrasThreadRequirement: CloudXAdapterThreadRequirement =
        CloudXAdapterThreadRequirement.BACKGROUND

    override fun provideExtras(params: CloudXAdapterBidExtrasParams) {
        val logger: CloudXLogger = params.logger
        val context: Context = params.context
        logger.d("Requesting Meta bidder token")

        val bidderToken = BidderTokenProvider.getBidderToken(context)
        // Without a token there is nothing to bid with, so the request fails with
        // ADAPTER_INTERNAL_ERROR and returns before any map is built.
        if (bidderToken == null) {
            logger.w("Meta bidder token is null")
            params.listener.onExtrasProvisionFailed(
                CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError(
                    "Meta bidder token is null",
                )
            )
            return
        }

        val extras = buildMap {
            put("bidder_token", bidderToken)
            // The prefix key is added only when resolveTestAdTypePrefix yields a value; otherwise
            // the map holds just bidder_token.
            resolveTestAdTypePrefix()?.let { prefix ->
                put("test_ad_type_prefix", prefix)
                logger.d("Including test_ad_type_prefix: $prefix")
            }
        }

        logger.d("Bidder token collected successfully")
        params.listener.onExtrasProvided(extras)
    }

    /**
     * Reads Meta's current test ad type on each call and maps it to the
     * `test_ad_type_prefix` value; null when unset, default or unreadable.
     */
    private fun resolveTestAdTypePrefix(): String? = try {
        AdSettings.getTestAdType()?.let { testAdTypeToPrefix(it) }
    } catch (_: Exception) {
        null
    }

    /**
     * DEFAULT and blank or null type strings both map to null, so no prefix is sent for them.
     */
    private fun testAdTypeToPrefix(type: AdSettings.TestAdType): String? =
        if (type == AdSettings.TestAdType.DEFAULT) null
        else type.adTypeString?.takeIf { it.isNotBlank() }
}
