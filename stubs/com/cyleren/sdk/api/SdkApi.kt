// Stand-in for the Signal SDK's state flags that its job services and ResourceHolder read; the
// SDK's core is in no source file, so it is never initialised nor enabled here.
package com.cyleren.sdk.api

object SdkApi {
    @JvmField
    var isInitialized: Boolean = false

    @JvmField
    var enabled: Boolean = false
}
