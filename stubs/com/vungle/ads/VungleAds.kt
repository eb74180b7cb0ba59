// Stand-in for the Vungle (Liftoff Monetize) SDK's start (an ad network, not served
// here), as CloudX's Vungle adapter calls it: init succeeds for an app id (a blank one fails, 201);
// no Vungle bidder is here, so no bid token is made (the callback hears an error).
package com.vungle.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.cloudx.standin.startNetwork

class VungleError(val code: Int, val errorMessage: String)

interface InitializationListener {
    fun onSuccess()
    fun onError(error: VungleError)
}

/** An ad's options; the stand-in takes none. */
class AdConfig

class VungleAdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = VungleAdSize(320, 50)
        @JvmField val MREC = VungleAdSize(300, 250)
    }
}

object VungleAds {
    internal val main = Handler(Looper.getMainLooper())

    @Volatile
    private var appId: String? = null

    private var integration: Pair<String, String>? = null

    @JvmStatic
    fun init(context: Context, appId: String, listener: InitializationListener) {
        startNetwork(appId, { listener.onError(VungleError(201, "app id is blank")) }) {
            this.appId = appId
            listener.onSuccess()
        }
    }

    @JvmStatic
    fun isInitialized(): Boolean = appId != null

    @JvmStatic
    fun getSdkVersion(): String = "stand-in"

    @JvmStatic
    fun setIntegrationName(name: String, version: String) {
        integration = name to version
    }

    @JvmStatic
    fun getBiddingToken(context: Context, callback: BidTokenCallback) {
        main.post { callback.onBidTokenError("no Vungle bidder here") }
    }
}
