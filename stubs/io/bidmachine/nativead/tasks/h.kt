// Stand-in for a minified class of the BidMachine ad SDK (not served; ad SDKs get plain stand-ins): a
// native ad's media download task; c its callback, told (d) when an asset's file is ready.
package io.bidmachine.nativead.tasks

import android.net.Uri

open class h(@JvmField val c: Callback) {
    interface Callback {
        fun d(task: h, file: Uri, ad: io.bidmachine.iab.vast.i)
    }
}
