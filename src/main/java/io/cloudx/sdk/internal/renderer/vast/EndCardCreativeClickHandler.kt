package io.cloudx.sdk.internal.renderer.vast

/**
 * Routes a click from the end-card creative to [VastFullscreenAd.routeEndCardCreativeClick].
 */
internal class EndCardCreativeClickHandler(private val ad: VastFullscreenAd) : (String) -> Boolean {
    /**
     * The boolean result comes straight from routeEndCardCreativeClick.
     */
    override fun invoke(url: String): Boolean = ad.routeEndCardCreativeClick(url)
}
