// Stand-in for Unity Ads' SdkProperties (not served): c tells a listener the SDK started, d that it
// failed with an error code.
package com.unity3d.services.core.properties

import com.unity3d.ads.InitializationListener

object SdkProperties {
    @JvmStatic
    fun c(listener: InitializationListener, message: String) {
        listener.onInitializationComplete(message)
    }

    @JvmStatic
    fun d(listener: InitializationListener, errorCode: Int, message: String) {
        listener.onInitializationFailed(errorCode, message)
    }
}
