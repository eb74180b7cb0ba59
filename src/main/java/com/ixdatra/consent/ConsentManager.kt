package com.ixdatra.consent

import android.content.Context
import androidx.core.content.edit

/**
 * The hub's consent store, written from its caller: ConsentAction hands on the user's
 * decision with [set]. It keeps the decision in the hub's preferences ("com.ixdatra",
 * the file DeviceIdentity uses) under "consent_allow".
 */
object ConsentManager {

    private const val KEY_ALLOW = "consent_allow"

    fun set(context: Context, allow: Boolean) {
        context.getSharedPreferences("com.ixdatra", Context.MODE_PRIVATE).edit {
            putBoolean(KEY_ALLOW, allow)
        }
    }
}
