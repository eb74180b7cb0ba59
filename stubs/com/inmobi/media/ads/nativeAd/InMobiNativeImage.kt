// Stand-in for the InMobi SDK, not served: a native ad's image, by its address.
package com.inmobi.media.ads.nativeAd

class InMobiNativeImage(val url: String?)
