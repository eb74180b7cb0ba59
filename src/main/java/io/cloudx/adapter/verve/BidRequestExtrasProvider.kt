/*
 * Supplies the bid request extras for Verve. It asks HyBid for an encoded request signal and, when
 * one is present, returns it as the bid token together with the SDK version; otherwise it reports
 * failure to the listener.
 */
package io.cloudx.adapter.verve

import androidx.annotation.Keep

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.toCloudXError
import io.cloudx.sdk.adapter.CloudXAdapterBidExtrasParams
import io.cloudx.sdk.adapter.CloudXAdapterBidRequestExtrasProvider
import io.cloudx.sdk.adapter.CloudXAdapterThreadRequirement

import net.pubnative.lite.sdk.HyBid

@Keep
internal object BidRequestExtrasProvider : CloudXAdapterBidRequestExtrasProvider() {

    override val extrasThreadRequirement: CloudXAdapterThreadRequirement =
        CloudXAdapterThreadRequirement.ANY

    override fun provideExtras(params: CloudXAdapterBidExtrasParams) {
        val log = params.logger
        // A thrown exception is logged and turned into null, so it ends up on the same failure
        // path as a missing or blank signal.
        val signalData = runCatching { HyBid.getEncodedCustomRequestSignalData() }
            .onFailure { log.e("Failed to collect request signal: ${it.message}") }
            .getOrNull()

        if (signalData.isNullOrBlank()) {
            params.listener.onExtrasProvisionFailed(
                CloudXErrorCode.ADAPTER_INTERNAL_ERROR.toCloudXError("Request signal is null or empty")
            )
            return
        }
        params.listener.onExtrasProvided(
            mapOf(
                "bid_token" to signalData,
                "sdk_version" to sdkVersion,
            )
        )
    }
}
