// Stand-in for the minified InMobi SDK name com.inmobi.media.q (the SDK is not served): a(context,
// configuration) the SDK's set-up step with a configuration, a(context) the same with none (the
// merged NativeAdFactory's case 3); the stand-in SDK starts nothing.
package com.inmobi.media

import android.content.Context

object q {
    @JvmStatic
    fun a(context: Context, config: k): Any? = Unit

    @JvmStatic
    fun a(context: Context): Any? = Unit
}
