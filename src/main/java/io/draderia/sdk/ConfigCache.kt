/*
 * Saves one Config, wrapped in a new ConfigSnapshot, as JSON under a single key in the SDK's
 * private SharedPreferences, and reads it back. Failures are logged and returned as null or false.
 */
package io.draderia.sdk

import android.content.Context

/**
 * Simple config cache handler.
 * Provides load/save operations using SharedPreferences.
 */
internal object ConfigCache {
    fun loadConfig(context: Context): ConfigSnapshot? {
        // Any exception while reading is logged and yields null, so callers treat it the same as
        // an empty cache.
        return runCatching {
            context.getSharedPreferences("io.draderia.sdk", Context.MODE_PRIVATE)
                .readJson("configSnapshot", ConfigSnapshot::class)
        }.onFailure { e ->
            DraderiaLog.e("ConfigCache: failed to load config", e)
        }.getOrNull()
    }

    fun saveConfig(context: Context, config: Config): Boolean {
        val snapshot = ConfigSnapshot(config = config)
        return context.getSharedPreferences("io.draderia.sdk", Context.MODE_PRIVATE)
            .editCatching {
                writeJson("configSnapshot", snapshot, ConfigSnapshot::class)
            }.onFailure { e ->
                DraderiaLog.e("ConfigCache: failed to save config", e)
            }.isSuccess
    }
}
