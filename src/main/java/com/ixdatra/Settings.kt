package com.ixdatra

import android.content.Context

/** The hub's settings as its requests read them, written from its callers (ConsentSettingsFetcher, ErrorRequestBuilder). */
object Settings {

    /** The asset key the hub was initialized with; fails (IllegalArgumentException) before that. */
    fun requireAssetKey(@Suppress("UNUSED_PARAMETER") context: Context): String =
        requireNotNull(Ixdatra.assetKey) { "Ixdatra is not initialized." }

    /** The asset key, or null before the hub is initialized (ErrorRequestBuilder). */
    fun getAssetKey(@Suppress("UNUSED_PARAMETER") context: Context): String? = Ixdatra.assetKey
}
