// Stand-in for the Pangle SDK's start (an ad network, not served here): the config
// keeps what it is given; init succeeds for an app id and fails for a blank one (no Pangle server);
// no bidding token is made here (the token callback hears a failure).
package com.bytedance.sdk.openadsdk.api.init

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.openadsdk.api.bidding.PAGBiddingRequest
import io.cloudx.standin.startNetwork

class PAGConfig private constructor(val appId: String?, val userData: String?, val adxId: String?, val debugLog: Boolean) {
    class Builder {
        private var appId: String? = null
        private var userData: String? = null
        private var adxId: String? = null
        private var debugLog = false

        fun appId(appId: String) = apply { this.appId = appId }
        fun setUserData(userData: String) = apply { this.userData = userData }
        fun debugLog(debugLog: Boolean) = apply { this.debugLog = debugLog }
        fun setAdxId(adxId: String) = apply { this.adxId = adxId }
        fun supportMultiProcess(support: Boolean) = this
        fun build() = PAGConfig(appId, userData, adxId, debugLog)
    }
}

class PAGBidError(val code: Int, val message: String)

interface PAGBidCallback {
    fun onBiddingTokenCollected(biddingToken: String)
    fun onBiddingTokenFailed(error: PAGBidError)
}

object PAGSdk {
    interface PAGInitCallback {
        fun success()
        fun fail(code: Int, msg: String?)
    }

    internal val main = Handler(Looper.getMainLooper())

    @Volatile
    private var config: PAGConfig? = null

    /** The application context Pangle was started with (its fullscreen ads open from it). */
    @Volatile
    internal var appContext: Context? = null
        private set

    @JvmStatic
    fun init(context: Context, config: PAGConfig, callback: PAGInitCallback) {
        startNetwork(config.appId, { callback.fail(4000, "app id is blank") }) {
            this.config = config
            appContext = context.applicationContext
            callback.success()
        }
    }

    @JvmStatic
    fun isInitSuccess(): Boolean = config != null

    @JvmStatic
    fun getSDKVersion(): String = "stand-in"

    @JvmStatic
    fun getBiddingToken(context: Context, request: PAGBiddingRequest, callback: PAGBidCallback) {
        main.post { callback.onBiddingTokenFailed(PAGBidError(-1, "no Pangle bidder here")) }
    }
}
