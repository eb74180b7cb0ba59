package p.haeg.ads

/** Hears a watched ad's life: loaded, shown, clicked, closed; and carries its full-screen limits. */
interface AdLifecycleListener {
    fun onAdLoaded(ad: Any?) {}
    fun onAdShown(data: Any?) {}
    fun onAdDisplayed(ad: Any?) {}
    fun onAdClicked() {}
    fun onAdClosed() {}
    fun notifyAdObject(ad: Any?) {}

    /** The full-screen limits this follower watches (none: 0). */
    fun getLimits(): AdLimits = AdLimits(0L, 0)
}
