// Stand-in for the Moloco SDK's interstitial show listener (an ad network, not served
// here).
package com.moloco.sdk.publisher

interface InterstitialAdShowListener : AdShowListener
