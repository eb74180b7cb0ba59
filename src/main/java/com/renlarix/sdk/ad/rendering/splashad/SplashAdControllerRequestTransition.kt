package com.renlarix.sdk.ad.rendering.splashad

// No-op callback used by SplashAdController.requestTransition.
internal object SplashAdControllerRequestTransition : () -> Unit {
    /**
     * Calling this has no effect; the object is one shared instance.
     */
    override fun invoke() {}
}
