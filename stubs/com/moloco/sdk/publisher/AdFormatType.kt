// Stand-in for the Moloco SDK, not served: the ad formats.
package com.moloco.sdk.publisher

enum class AdFormatType { BANNER, INTERSTITIAL, REWARDED, NATIVE }
