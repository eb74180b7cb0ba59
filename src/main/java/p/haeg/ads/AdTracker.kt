package p.haeg.ads

import com.google.android.gms.ads.ResponseInfo

/** Tracks a banner's refreshes for its features; writes what a loaded ad's response tells into its extra data. */
class AdTracker {
    var refreshes: Int = 0
        private set

    fun onRefresh() {
        refreshes += 1
    }

    companion object {
        /** The response's id is the ad's id. */
        @JvmStatic
        fun trackResponse(responseInfo: ResponseInfo?, extraData: MediatorExtraData?) {
            responseInfo?.responseId?.let { extraData?.adId = it }
        }

        @JvmStatic
        fun trackResponseInfo(responseInfo: ResponseInfo?, extraData: MediatorExtraData?) = trackResponse(responseInfo, extraData)

        /** The adapter that served the ad names the network that filled it. */
        @JvmStatic
        fun trackAd(ad: Any?, extraData: MediatorExtraData?, adapterClassName: String?) {
            if (ad != null && adapterClassName != null) extraData?.networkName = adapterClassName
        }
    }
}
