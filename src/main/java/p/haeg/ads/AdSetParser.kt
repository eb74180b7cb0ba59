package p.haeg.ads

import org.json.JSONObject

object AdSetParser {
    fun parseAdSet(adNetworkParams: AdNetworkParams) {
        try {
            val adUnitString = AdUnitHelper.getAdUnitJson(adNetworkParams.getAdView())
            // Takes adSets[0].ads[0]. A null ad unit string makes JSONObject throw, which is
            // logged and leaves the pending ad unchanged.
            val ad = JSONObject(adUnitString ?: "").optJSONArray("adSets")?.optJSONObject(0)
                ?.optJSONArray("ads")
                ?.optJSONObject(0)
            // store ad information for network adapter usage
            adNetworkParams.setPendingAd(ad)
            // set rewarded state based on pending ad object existence
            if (adNetworkParams.getPendingAd() != null) {
                // Rewarded is only ever set to true here, never cleared.
                adNetworkParams.setRewarded(true)
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }
}
