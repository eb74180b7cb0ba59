/*
 * Builds a key from one of a PreferenceStore's lazy values, passed twice to h.l around "_"; kind 0
 * reads defaultKeyPrefix and every other kind reads flagKey.
 */
package com.garlano.mytunerlib.core.settings

import androidx.compose.foundation.text.modifiers.h
import kotlin.jvm.internal.Lambda

// Joins one of the store's lazy prefixes with itself, separated by "_".
class JoinKeyLambda(val store: PreferenceStore, val kind: Int) : Lambda<String>(0), Function0<String> {

    override fun invoke(): String {
        return when (kind) {
            0 -> {
                val prefix = store.defaultKeyPrefix
                // Reading value forces the store's lazy; the cast throws on a non-String.
                h.l(prefix.value as String, "_", prefix.value as String)
            }
            else -> {
                val prefix = store.flagKey
                h.l(prefix.value as String, "_", prefix.value as String)
            }
        }
    }
}
