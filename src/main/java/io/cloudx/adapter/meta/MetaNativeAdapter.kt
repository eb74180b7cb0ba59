// Written for the build: the Meta native adapter that NativeFactory
// makes and does not hold, in the form of its interstitial adapter. A native banner (the flag the
// SDK's native-in-banner bridge sets) loads a NativeBannerAd, any other a NativeAd with a media view.
package io.cloudx.adapter.meta

import android.content.Context
import android.os.Bundle
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXNativeAdAdapter
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterListener
import io.cloudx.sdk.toCloudXError

internal class MetaNativeAdapter(
    private val context: Context,
    private val serverExtras: Bundle,
    private val localExtras: Map<String, Any?>,
    private val adm: String,
    private var listener: CloudXNativeAdAdapterListener?,
    private val logger: CloudXLogger,
) : CloudXNativeAdAdapter() {
    private var ad: NativeAdBase? = null

    private fun createAdListener(loaded: NativeAdBase) = object : NativeAdListener {
        override fun onAdLoaded(ad: Ad) {
            if (this@MetaNativeAdapter.ad !== loaded) return
            val mediaView = if (loaded is NativeAd) MediaView(context) else null
            listener?.onNativeAdLoaded(
                MetaCloudXNativeAd(loaded, mediaView, AdOptionsView(context, loaded, null), logger) {
                    this@MetaNativeAdapter.ad === loaded
                }
            )
        }

        override fun onMediaDownloaded(ad: Ad) = Unit

        override fun onAdClicked(ad: Ad) {
            listener?.onAdClicked()
        }

        override fun onLoggingImpression(ad: Ad) {
            listener?.onAdImpression()
        }

        override fun onError(ad: Ad, adError: AdError?) {
            listener?.onAdError(adError.toCloudXError())
        }
    }

    override fun destroy() {
        ad?.destroy()
        ad = null
        listener = null
    }

    override fun load(params: CloudXAdapterLoadParams) {
        val metaPlacementId = serverExtras.getMetaPlacementId()
        if (metaPlacementId.isNullOrEmpty()) {
            logger.e("Meta placement ID is null or empty")
            listener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError("Meta placement ID is null or empty")
            )
            return
        }
        val nativeBanner = serverExtras.getBoolean("is_native_banner", false)
        logger.d("Loading native${if (nativeBanner) " banner" else ""} ad for Meta placement: $metaPlacementId")
        val loaded = if (nativeBanner) NativeBannerAd(context, metaPlacementId) else NativeAd(context, metaPlacementId)
        ad = loaded
        loaded.loadAd(loaded.buildLoadAdConfig().withAdListener(createAdListener(loaded)).withBid(adm).build())
    }
}
