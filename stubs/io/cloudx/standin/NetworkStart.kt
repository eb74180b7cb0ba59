// Stand-in: how the ad networks' stand-in SDKs start: on the main thread, as the SDKs
// answer, refused for a blank app id (no network server is here to check one).
package io.cloudx.standin

import android.os.Handler
import android.os.Looper

fun startNetwork(appId: String?, refuse: () -> Unit, start: () -> Unit) {
    Handler(Looper.getMainLooper()).post { if (appId.isNullOrBlank()) refuse() else start() }
}
