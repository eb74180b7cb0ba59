// Stand-in for InMobi's banner view (the InMobi SDK is not served; an ad service gets a plain
// stand-in): a(banner, response) loads the banner from a bid's response bytes. No ad server is
// reached, so nothing loads and no listener is called.
package com.inmobi.ads

import android.content.Context
import android.widget.FrameLayout

open class InMobiBanner(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun a(banner: InMobiBanner, response: ByteArray): Any? = Unit
    }
}
