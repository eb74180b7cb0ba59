// Stand-in for Unity Ads' initialization listener (not served): told whether the SDK started.
package com.unity3d.ads

interface InitializationListener {
    fun onInitializationComplete(message: String)

    fun onInitializationFailed(errorCode: Int, message: String)
}
