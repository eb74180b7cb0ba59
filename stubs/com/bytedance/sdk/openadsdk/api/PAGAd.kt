// Stand-in for what the Pangle SDK's ad formats share (an ad network, not served
// here): a request carries the bid's ad string; a load answers once Pangle is started, with no fill
// (20001) for a blank ad string; an ad tells its interaction listener when shown, clicked and
// dismissed.
package com.bytedance.sdk.openadsdk.api

import com.bytedance.sdk.openadsdk.api.init.PAGSdk

open class PAGRequest {
    internal var adString: String? = null

    fun setAdString(adString: String) {
        this.adString = adString
    }
}

interface PAGLoadListener<A> {
    fun onAdLoaded(ad: A?)
    fun onError(code: Int, msg: String?)
}

interface PAGAdInteractionListener {
    fun onAdShowed()
    fun onAdClicked()
    fun onAdDismissed()
}

/** Loads [request]'s ad string into the ad that [make] makes, as Pangle answers a load. */
internal fun <A> loadPAGAd(request: PAGRequest, listener: PAGLoadListener<A>, make: (String) -> A) {
    PAGSdk.main.post {
        val creative = request.adString
        when {
            !PAGSdk.isInitSuccess() -> listener.onError(-1, "Pangle is not initialized")
            creative.isNullOrBlank() -> listener.onError(20001, "no fill")
            else -> listener.onAdLoaded(make(creative))
        }
    }
}
