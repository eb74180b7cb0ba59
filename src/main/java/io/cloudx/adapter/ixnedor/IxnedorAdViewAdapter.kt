package io.cloudx.adapter.ixnedor

import android.content.Context
import android.os.Bundle

import com.ixnedor.sdk.ads.banner.BannerCreator
import com.ixnedor.sdk.ads.banner.BannerRequest

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterListener
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.toCloudXError

/**
 * Ixnedor banner ad adapter: one banner request per load; the listener is cleared by destroy().
 */
internal class IxnedorAdViewAdapter(
    private val context: Context,
    private val serverExtras: Bundle,
    private var listener: CloudXAdViewAdapterListener?,
    private val logger: CloudXLogger,
) : CloudXAdViewAdapter() {

    override fun load(params: CloudXAdapterLoadParams) {
        val placementId = serverExtras.getIxnedorPlacementId()
        if (placementId.isNullOrEmpty()) {
            val errorMessage = "Ixnedor placement ID is null or empty"
            logger.e(errorMessage)
            listener?.onAdError(CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(errorMessage))
            return
        }
        logger.d("Loading banner ad for Ixnedor placement: $placementId")
        BannerRequest(context).load(placementId) { creator, error -> onBannerRequestFinished(this, placementId, creator, error) }
    }

    override fun destroy() {
        listener = null
    }

    companion object {
        /** The banner request finished: its creator's view is reported loaded, or its error. */
        @JvmStatic
        fun onBannerRequestFinished(adapter: IxnedorAdViewAdapter, placementId: String, creator: BannerCreator?, error: String?) {
            if (creator == null) {
                reportBannerError(adapter, error ?: "no fill")
                return
            }
            adapter.logger.d("Banner ad loaded for Ixnedor placement: $placementId")
            adapter.listener?.onAdLoaded(creator.create(adapter.context))
        }

        /** The banner failed with [error]; the listener gets it as a CloudX error. */
        @JvmStatic
        fun reportBannerError(adapter: IxnedorAdViewAdapter, error: String) {
            adapter.logger.e("Banner ad failed to load for Ixnedor: $error")
            adapter.listener?.onAdError(resolveStringError(error))
        }
    }
}
