// Stand-in (ads part) for the Unity Ads SDK's banner API in com.unity3d.ads, not served here, with
// the members the CloudX Unity adapter calls. Unity Ads never starts here (`UnityAds.isInitialized`
// answers false), so the adapter reports ADAPTER_NOT_INITIALIZED; a banner load that is asked for
// all the same answers Unity's "not initialized" error (52101). No network is used.
package com.unity3d.ads

import android.view.View

object UnityAds {
    @JvmStatic
    fun isInitialized(): Boolean = false
}

class UnityAdsError(val code: Int, val message: String?)

class BannerSize(val width: Int, val height: Int)

class MediationInfo(val name: String, val version: String, val adapterVersion: String)

interface BannerShowListener {
    fun onClicked(bannerAd: BannerAd)
    fun onFailedToShow(bannerAd: BannerAd, unityAdsError: UnityAdsError)
    fun onImpression(bannerAd: BannerAd)
}

interface LoadListener<T> {
    fun onAdLoaded(ad: T?, error: UnityAdsError?)
}

class BannerConfiguration private constructor(
    val placementId: String,
    val size: BannerSize,
    val showListener: BannerShowListener,
    val adMarkup: String?,
    val mediationInfo: MediationInfo?,
) {
    class Builder(
        private val placementId: String,
        private val size: BannerSize,
        private val showListener: BannerShowListener,
    ) {
        private var adMarkup: String? = null
        private var mediationInfo: MediationInfo? = null

        fun withAdMarkup(adMarkup: String) = apply { this.adMarkup = adMarkup }

        fun withMediationInfo(mediationInfo: MediationInfo) = apply { this.mediationInfo = mediationInfo }

        fun build() = BannerConfiguration(placementId, size, showListener, adMarkup, mediationInfo)
    }
}

class BannerAd private constructor(val view: View) {
    private var onExpired: ((BannerAd) -> Unit)? = null

    fun setOnAdExpired(listener: (BannerAd) -> Unit) {
        onExpired = listener
    }

    companion object {
        @JvmStatic
        fun load(configuration: BannerConfiguration, listener: LoadListener<BannerAd>) {
            listener.onAdLoaded(null, UnityAdsError(52101, "Unity Ads is not initialized"))
        }
    }
}
