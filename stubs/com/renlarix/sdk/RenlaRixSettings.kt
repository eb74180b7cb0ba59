// Stand-in for the RenlaRix SDK's settings (an ad network, not served here).
package com.renlarix.sdk

object RenlaRixSettings {
    var testModeEnabled: Boolean = false
        private set

    @JvmStatic
    fun setTestMode(enabled: Boolean) {
        testModeEnabled = enabled
    }
}
