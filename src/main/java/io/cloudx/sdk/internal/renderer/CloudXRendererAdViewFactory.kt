package io.cloudx.sdk.internal.renderer

import android.content.Context
import io.cloudx.sdk.adapter.CloudXAdViewAdapter
import io.cloudx.sdk.adapter.CloudXAdViewAdapterListener
import io.cloudx.sdk.internal.advertisingid.AdvertisingIdProvider
import io.cloudx.sdk.internal.renderer.mraid.MraidBidBanner
import io.cloudx.sdk.internal.renderer.mraid.MraidPlacementType
import io.cloudx.sdk.internal.renderer.mraid.MraidWebView
import io.cloudx.sdk.internal.renderer.omid.OmidCreativeInfo
import io.cloudx.sdk.internal.renderer.omid.OmidSessionFactory

/**
 * Central factory for creating banner ad adapters based on creative type.
 * 
 * This factory routes banner ad requests to the appropriate media type implementation
 * (MRAID/HTML or VAST) based on the creative type.
 */
object CloudXRendererAdViewFactory {

    /**
     * Create a banner ad adapter based on the creative type.
     *
     * @param context Application or Activity context
     * @param adm Ad markup/content
     * @param adapterListener Listener for ad events
     * @param creativeType The creative media type (HTML or VAST)
     * @param advertisingIdProvider Provider for advertising ID
     * @param bidId The bid identifier from the bid response
     * @param adomain The advertiser domain(s) from the bid response — feeds the OMID content URL
     * @return Appropriate adapter implementation
     * @throws IllegalStateException if creativeType is VAST (not yet supported)
     */
    fun create(
        context: Context,
        adm: String,
        adapterListener: CloudXAdViewAdapterListener,
        creativeType: CreativeType,
        advertisingIdProvider: AdvertisingIdProvider = AdvertisingIdProvider.instance(context),
        rendererTelemetry: RendererTelemetry,
        bidId: String? = null,
        adomain: List<String>? = null
    ): CloudXAdViewAdapter {
        logger.d("Creating banner adapter with creativeType=$creativeType")
        return when (creativeType) {
            CreativeType.HTML -> {
                // Banner/MREC uses the inline placement.
                val externalLinkHandler = ExternalLinkHandlerImpl(context)
                // Banner and MREC are inline. This one value is passed to both the web view and
                // MraidBidBanner, so the two always agree on placement.
                val placementType = MraidPlacementType.INLINE
                
                // The same ExternalLinkHandlerImpl instance goes to this web view and to the
                // banner, so both share one handler. bidId and adomain default to null and are
                // passed to the OMID info as given.
                val webView = MraidWebView(
                        context,
                        placementType = placementType,
                        externalLinkHandler = externalLinkHandler,
                        rendererTelemetry = rendererTelemetry,
                        omidCreativeInfo = OmidCreativeInfo(
                            bidId = bidId,
                            contentUrl = OmidSessionFactory.contentUrlFromAdomain(adomain)
                        )
                    )
                
                MraidBidBanner(
                    context = context,
                    placementType = placementType,
                    adm = adm,
                    adapterListener = adapterListener,
                    mraidWebView = webView,
                    advertisingIdProvider = advertisingIdProvider,
                    rendererTelemetry = rendererTelemetry,
                    externalLinkHandler = externalLinkHandler
                )
            }

            CreativeType.VAST -> {
                // error() throws IllegalStateException, so a VAST creative never yields a banner
                // adapter. Callers must not route VAST here, or must catch the throw.
                error("VAST banner not yet supported")
            }
        }
    }
}
