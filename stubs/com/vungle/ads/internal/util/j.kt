// Stand-in for the Vungle SDK's minified internal com.vungle.ads.internal.util.j (not served): the
// target an image load reports its bitmap to (b) with a request code (c).
package com.vungle.ads.internal.util

import android.graphics.Bitmap

open class j {
    @JvmField
    var b: Bitmap? = null

    @JvmField
    var c: Int = 0
}
