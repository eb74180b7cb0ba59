package com.ixdatra

import android.content.Context

/**
 * The hub's config as it last stored it (Session writes it under "config" in the hub's
 * preferences), written from its reader DiagnosticsReport; null while none is stored or before
 * the hub has its context.
 */
internal object ConfigProvider {
    fun getConfig(): Config? = runCatching {
        Ixdatra.context.getSharedPreferences("com.ixdatra", Context.MODE_PRIVATE)
            .getJson<Config>("config", Config::class.java)
    }.getOrNull()
}
