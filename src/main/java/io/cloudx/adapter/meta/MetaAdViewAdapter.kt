// Written for the build: the Meta banner adapter that AdViewFactory
// makes and does not hold, in the form of its interstitial adapter: an MREC loads Meta's 250 dp
// rectangle, any other size its 50 dp banner; Meta's impression is the display and the impression.
package io.cloudx.adapter.meta

import android.content.Context
import android.os.Bundle
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterListener
import io.cloudx.sdk.adapter.CloudXAdViewSize
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.toCloudXError

internal class MetaAdViewAdapter(
    private val activity: Context,
    private val serverExtras: Bundle,
    private val adm: String,
    private val adViewSize: CloudXAdViewSize,
    private var loadListener: CloudXAdViewAdapterListener?,
    private val logger: CloudXLogger,
) : CloudXAdViewAdapter() {
    private var adView: AdView? = null

    private fun createAdListener(view: AdView) = object : AdListener {
        override fun onAdLoaded(ad: Ad) {
            if (adView === view) loadListener?.onAdLoaded(view)
        }

        override fun onAdClicked(ad: Ad) {
            loadListener?.onAdClicked()
        }

        override fun onLoggingImpression(ad: Ad) {
            loadListener?.onAdDisplayed()
            loadListener?.onAdImpression()
        }

        override fun onError(ad: Ad, adError: AdError?) {
            loadListener?.onAdError(adError.toCloudXError())
        }
    }

    override fun destroy() {
        adView?.destroy()
        adView = null
        loadListener = null
    }

    override fun load(params: CloudXAdapterLoadParams) {
        val metaPlacementId = serverExtras.getMetaPlacementId()
        if (metaPlacementId.isNullOrEmpty()) {
            logger.e("Meta placement ID is null or empty")
            loadListener?.onAdError(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError("Meta placement ID is null or empty")
            )
            return
        }
        logger.d("Loading banner ad for Meta placement: $metaPlacementId")
        val size = if (adViewSize == CloudXAdViewSize.MREC) AdSize.RECTANGLE_HEIGHT_250 else AdSize.BANNER_HEIGHT_50
        val view = AdView(activity, metaPlacementId, size)
        adView = view
        view.loadAd(view.buildLoadAdConfig().withAdListener(createAdListener(view)).withBid(adm).build())
    }
}
