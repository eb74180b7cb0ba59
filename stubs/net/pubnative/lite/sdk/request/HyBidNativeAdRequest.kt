// Stand-in for HyBid's native ad request (an ad network, not served here): it
// prepares the native ad from the bid's markup (blank: the request fails, as no fill).
package net.pubnative.lite.sdk.request

import android.os.Handler
import android.os.Looper
import io.cloudx.standin.NativeMarkup
import net.pubnative.lite.sdk.models.NativeAd

class HyBidNativeAdRequest {
    interface RequestListener {
        fun onRequestSuccess(nativeAd: NativeAd)
        fun onRequestFail(error: Throwable?)
    }

    private var mediation = false
    private var mediationVendor: String? = null
    private var preLoadMediaAssets = false

    fun setMediation(mediation: Boolean) {
        this.mediation = mediation
    }

    fun setMediationVendor(vendor: String?) {
        mediationVendor = vendor
    }

    fun setPreLoadMediaAssets(preLoad: Boolean) {
        preLoadMediaAssets = preLoad
    }

    fun prepareAd(adValue: String, listener: RequestListener?) {
        Handler(Looper.getMainLooper()).post {
            if (adValue.isBlank()) listener?.onRequestFail(IllegalArgumentException("no fill: the ad value is blank"))
            else listener?.onRequestSuccess(NativeAd(NativeMarkup.read(adValue)))
        }
    }
}
