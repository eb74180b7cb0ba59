// Stand-in for the Vungle SDK's minified internal com.vungle.ads.internal.util.i (not served): a
// hands a loaded bitmap and its request code to the target.
package com.vungle.ads.internal.util

import android.graphics.Bitmap

object i {
    @JvmStatic
    fun a(target: j, bitmap: Bitmap, code: Int) {
        target.b = bitmap
        target.c = code
    }
}
