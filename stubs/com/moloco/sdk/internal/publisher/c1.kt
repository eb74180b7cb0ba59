// Stand-in for a minified Moloco SDK class, not served: the show listener's calls that
// ResourceHolder forwards (shown, hidden, failed with a message, clicked).
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.publisher.MolocoAd

interface c1 {
    fun a()
    fun onAdHidden(ad: MolocoAd)
    fun b(ad: MolocoAd?, error: String?)
    fun onAdClicked(ad: MolocoAd)
}
