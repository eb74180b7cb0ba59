package com.cyleren

/** The outcome of reading the SDK config. */
sealed class ConfigResult {
    companion object {
        /** The settings of a config that sets none. */
        @JvmStatic
        fun defaultSettings(): SdkConfig.Settings = SdkConfig.Settings()
    }
}

class ConfigSuccess(val config: SdkConfig) : ConfigResult()

class ConfigFailure(val error: Exception) : ConfigResult()
