/*
 * Reports whether SdkManager currently has the INTERSTITIAL ad format enabled.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdFormat

object InterstitialEnabledGetter {

    fun getEnabled(): Boolean{
        val sdkManager = SdkManager
        return sdkManager.isFormatEnabled(AdFormat.INTERSTITIAL)
    }

}
