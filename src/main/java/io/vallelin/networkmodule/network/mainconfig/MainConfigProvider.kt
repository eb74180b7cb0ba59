package io.vallelin.networkmodule.network.mainconfig

import android.content.Context
import io.vallelin.common.config.MainConfig
import io.vallelin.common.utils.MainConfigFetch

/**
 * Hands the network module the SDK's current main config (held by no source file, written
 * from AppModule and OptantsRepository): read anew on each access, so a downloaded config counts
 * at once.
 */
class MainConfigProvider(private val context: Context) {
    val mainConfig: MainConfig
        get() = MainConfigFetch.getConfig(context)
}
