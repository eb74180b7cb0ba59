// Stand-in for the Ixnedor SDK's ad listeners (not served here): how a load ends and
// what a shown ad does.
package com.ixnedor.sdk.adsbase.adlisteners

import com.ixnedor.sdk.adsbase.Ad

interface AdEventListener {
    fun onReceiveAd(ad: Ad?)
    fun onFailedToReceiveAd(ad: Ad?)
}

interface AdDisplayListener {
    fun adHidden(ad: Ad?)
    fun adDisplayed(ad: Ad?)
    fun adClicked(ad: Ad?)
    fun adNotDisplayed(ad: Ad?)
}
