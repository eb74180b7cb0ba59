// Stand-in for the Moloco SDK, not served: a fullscreen ad's show listener (the
// SDK's shown, hidden, failed and clicked calls). The minified calls of c1 that the SDK's wrapper
// forwards hand on to the named ones.
package com.moloco.sdk.publisher

interface AdShowListener : com.moloco.sdk.internal.publisher.c1 {
    fun onAdShowSuccess(molocoAd: MolocoAd)
    fun onAdShowFailed(molocoAdError: MolocoAdError)

    override fun a() = onAdShowSuccess(MolocoAd(null))

    override fun b(ad: MolocoAd?, error: String?) =
        onAdShowFailed(MolocoAdError("Moloco", ad?.adUnitId.orEmpty(), MolocoAdError.ErrorType.AD_SHOW_ERROR, error ?: MolocoAdError.ErrorType.AD_SHOW_ERROR.description))
}
