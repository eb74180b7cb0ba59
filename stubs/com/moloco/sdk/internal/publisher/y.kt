// Stand-in for a minified class of the Moloco ad SDK (not served; ad SDKs get plain stand-ins): the
// ad load listener: c the ad loaded (its info and the bid's extra data), a the load failed.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.ortb.model.B
import com.moloco.sdk.internal.z
import com.moloco.sdk.publisher.MolocoAd

interface y {
    fun c(ad: MolocoAd, extra: Any?)

    fun a(error: z, response: B)
}
