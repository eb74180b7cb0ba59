package com.garlano.mytunerlib.core.init.client.sdk

import android.content.Context
import com.garlano.mytunerlib.core.init.InitOptions
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex

/**
 * The one SDK client of the process (io.valnetra.c.u creates it under [mutex]). It holds nothing
 * to set up beyond what it is given, so [initialization] is complete once it is built.
 */
class SdkClient(val context: Context, val enabled: Boolean, val options: InitOptions) {
    val initialization = CompletableDeferred<Unit>().apply { complete(Unit) }

    companion object {
        @Volatile
        @JvmStatic
        var instance: SdkClient? = null

        @JvmStatic
        val mutex = Mutex()
    }
}
