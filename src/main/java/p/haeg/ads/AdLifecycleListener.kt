package p.haeg.ads

/** Hears a watched ad's life: loaded, shown, clicked, closed. */
interface AdLifecycleListener {
    fun onAdLoaded(ad: Any?) {}
    fun onAdShown(data: Any?) {}
    fun onAdDisplayed(ad: Any?) {}
    fun onAdClicked() {}
    fun onAdClosed() {}
    fun notifyAdObject(ad: Any?) {}
}
