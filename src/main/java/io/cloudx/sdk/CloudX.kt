package io.cloudx.sdk

import android.content.Context
import io.cloudx.sdk.internal.CXSdk

/**
 * The SDK's entry point: initialize it once with the app key.
 */
object CloudX {

    @JvmStatic
    @JvmOverloads
    fun initialize(
        context: Context,
        configuration: CloudXInitializationConfiguration,
        listener: CloudXInitializationListener? = null,
    ) {
        CXSdk.instance.initialize(context, configuration, listener)
    }
}
