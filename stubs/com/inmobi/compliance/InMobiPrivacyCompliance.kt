// Stand-in for the InMobi SDK's privacy compliance (an ad network, not served here),
// as CloudX's InMobi privacy handler calls it: it keeps the do-not-sell choice it is told.
package com.inmobi.compliance

object InMobiPrivacyCompliance {
    @Volatile
    var doNotSell: Boolean? = null
        private set

    @JvmStatic
    fun setDoNotSell(doNotSell: Boolean) {
        this.doNotSell = doNotSell
    }
}
