/*
 * Reports whether SdkManager currently has the REWARDED ad format enabled.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdFormat

object RewardedEnabledGetter {

    fun getEnabled(): Boolean{
        val sdkManager = SdkManager
        return sdkManager.isFormatEnabled(AdFormat.REWARDED)
    }

}
