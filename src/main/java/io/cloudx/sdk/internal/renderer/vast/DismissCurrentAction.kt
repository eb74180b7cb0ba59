package io.cloudx.sdk.internal.renderer.vast

/**
 * Dismisses the current [VastAdActivity]; returns the result of [VastAdActivity.dismissCurrent].
 */
internal class VastAdActivityDismisser : () -> Boolean {
    /**
     * Acts on whichever VastAdActivity is current, not on a particular ad instance.
     */
    override fun invoke(): Boolean = VastAdActivity.dismissCurrent()
}
