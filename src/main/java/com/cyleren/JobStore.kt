package com.cyleren

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The SDK's job store as its jobs read it: [settings], whose [Settings.config] holds the SDK config
 * in force (the service state reader reads whether it collects service states). Written from its
 * callers: analytics.b's service state reader reads settings.config.value.
 */
class JobStore(@JvmField val settings: Settings) {
    class Settings(@JvmField val config: MutableStateFlow<SdkConfig>)
}
