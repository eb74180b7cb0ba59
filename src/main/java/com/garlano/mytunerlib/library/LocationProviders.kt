package com.garlano.mytunerlib.library

import com.garlano.mytunerlib.core.settings.SharedProviders

/** The location providers a stored location names: PRIMARY is the fused provider (SharedProviders 16). */
object LocationProviders {
    @JvmField val PRIMARY: String = SharedProviders.LOWERCASE_PREFS_PROVIDER.invoke() as String
}
