package io.cloudx.sdk.internal.renderer

/**
 * A fullscreen creative the SDK renders itself (MRAID or VAST): loaded first, then shown once in
 * its own container. Each outcome reaches [listener].
 */
internal interface FullscreenAd {

    val listener: Listener

    fun load()

    fun show()

    fun destroy()

    interface Listener {
        fun onLoad()
        fun onLoadError()
        fun onShow()
        fun onShowError()
        fun onImpression()
        fun onClick()
        /** The creative stayed on screen long enough to earn its reward. */
        fun onComplete()
        fun onHide()
    }
}
