package com.mibefen.sdk.configuration.model

import android.content.Context

/** Whether MibeFen can watch an ad network: its SDK is in the app, and at a supported version. */
enum class AdapterStatus(private val text: String) {
    ACTIVE("Active"),
    SDK_MISSING("SDK not found"),
    VERSION_UNSUPPORTED("Version not supported");

    fun toDisplayText(context: Context): String = text
}
