package io.cloudx.sdk.internal.renderer

import android.content.Context
import io.cloudx.sdk.CloudXReward
import io.cloudx.sdk.adapter.CloudXRewardedAdapter
import io.cloudx.sdk.adapter.CloudXRewardedAdapterListener
import io.cloudx.sdk.internal.bid.PlayerConfig
import io.cloudx.sdk.internal.common.service.TimeProviderService
import io.cloudx.sdk.internal.renderer.mraid.MraidBidRewarded
import io.cloudx.sdk.internal.renderer.mraid.MraidPlacementType
import io.cloudx.sdk.internal.renderer.mraid.MraidWebView
import io.cloudx.sdk.internal.renderer.omid.OmidCreativeInfo
import io.cloudx.sdk.internal.renderer.omid.OmidSessionFactory
import io.cloudx.sdk.internal.renderer.vast.VastBidRewarded
import io.cloudx.sdk.internal.renderer.vast.VastWebView

/**
 * Central factory for creating rewarded ad adapters based on creative type.
 * 
 * This factory routes rewarded ad requests to the appropriate media type implementation
 * (MRAID/HTML or VAST) based on the creative type.
 */
object CloudXRendererRewardedFactory {

    /**
     * Create a rewarded ad adapter based on the creative type.
     *
     * @param context Application or Activity context
     * @param adm Ad markup/content
     * @param reward The reward to be given for viewing the ad
     * @param listener Listener for ad events
     * @param creativeType The creative media type (HTML or VAST)
     * @param playerConfig Player configuration
     * @param bidId The bid identifier from the bid response
     * @param adomain The advertiser domain(s) from the bid response — feeds the OMID content URL
     * @return Appropriate adapter implementation
     */
    fun create(
        context: Context,
        adm: String,
        reward: CloudXReward,
        listener: CloudXRewardedAdapterListener,
        creativeType: CreativeType,
        playerConfig: PlayerConfig?,
        rendererTelemetry: RendererTelemetry,
        bidId: String? = null,
        adomain: List<String>? = null
    ): CloudXRewardedAdapter {
        logger.d("Creating rewarded adapter with creativeType=$creativeType")
        return when (creativeType) {
            CreativeType.HTML -> {
                // Rewarded HTML also uses the INTERSTITIAL placement, because MRAID defines only
                // inline and interstitial placements.
                val webView = MraidWebView(
                    context,
                    placementType = MraidPlacementType.INTERSTITIAL,
                    externalLinkHandler = ExternalLinkHandlerImpl(context),
                    rendererTelemetry = rendererTelemetry,
                    omidCreativeInfo = OmidCreativeInfo(
                        bidId = bidId,
                        contentUrl = OmidSessionFactory.contentUrlFromAdomain(adomain)
                    )
                )
                // The arguments are positional, and reward sits between webView and listener, so
                // any reorder must follow MraidBidRewarded's constructor. A null playerConfig
                // reaches resolveCloseButtonDelay as a null closeDelay.
                MraidBidRewarded(
                    context,
                    adm,
                    webView,
                    reward,
                    listener,
                    rendererTelemetry,
                    resolveCloseButtonDelay(playerConfig?.closeDelay),
                    TimeProviderService()
                )
            }

            CreativeType.VAST -> {
                // VAST receives the reward and the whole playerConfig. The OMID info is attached
                // to the ad, not to the web view, which is built from context and telemetry only.
                VastBidRewarded(
                    context = context,
                    adm = adm,
                    webView = VastWebView(context, rendererTelemetry),
                    playerConfig = playerConfig,
                    omidCreativeInfo = OmidCreativeInfo(
                        bidId = bidId,
                        contentUrl = OmidSessionFactory.contentUrlFromAdomain(adomain),
                    ),
                    reward = reward,
                    listener = listener,
                    telemetry = rendererTelemetry,
                    timeProvider = TimeProviderService(),
                )
            }
        }
    }
}
