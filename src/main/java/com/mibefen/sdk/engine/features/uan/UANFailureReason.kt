/*
 * Lists the reasons a UAN record can carry and turns each one into a readable message.
 * getDescription takes positional string arguments and fills in a bracketed placeholder for any
 * that are missing. toString and fromString form a lowercase text form that matches regardless of
 * case, and UANDataHandler stores this form in its key columns.
 */
package com.mibefen.sdk.engine.features.uan

import androidx.annotation.Keep

@Suppress("unused")
@Keep
enum class UANFailureReason {
    VERSION_MISMATCH,
    UNSUPPORTED_ADAPTER,
    MISSING_CONFIG,
    PUBLISHER_ADNETWORK_IGNORE,
    INTERNAL_ERROR,
    INTEGRATION_ERROR,
    UNSUPPORTED_ADNETWORK,
    UNSUPPORTED_ADFORMAT;

    /**
     * Arguments are read by position and extras are ignored. Example: VERSION_MISMATCH given only
     * one argument still names the ad network, but shows placeholders for the version and the
     * supported range.
     */
    fun getDescription(vararg arguments: String) = when (this) {
        VERSION_MISMATCH -> {
            val adNetwork = arguments.getOrNull(0) ?: "[Unknown ad network]"
            val currentVersion = arguments.getOrNull(1) ?: "[Unknown version]"
            val supportedVersionRange = arguments.getOrNull(2) ?: "[Unknown support scope]"
            "Version mismatch, $adNetwork has version $currentVersion, MibeFen supports versions $supportedVersionRange"
        }

        UNSUPPORTED_ADAPTER -> {
            val adapter = arguments.firstOrNull() ?: "[Unknown adapter]"
            "Unsupported adapter: $adapter"
        }
        MISSING_CONFIG -> "Failed to load the config"

        PUBLISHER_ADNETWORK_IGNORE -> {
            val adnetwork = arguments.firstOrNull() ?: "[Unknown ad network]"
            "$adnetwork is not added to monitored ad networks"
        }
        INTEGRATION_ERROR -> "MibeFen SDK is not initialized"
        UNSUPPORTED_ADNETWORK -> {
            val adnetwork = arguments.firstOrNull() ?: "[Unknown ad network]"
            "$adnetwork is not implemented yet"
        }
        UNSUPPORTED_ADFORMAT -> {
            val adFormat = arguments.firstOrNull() ?: "[Unknown ad format]"
            "Ad format $adFormat is not supported"
        }
        INTERNAL_ERROR -> "Internal error"
    }

    override fun toString(): String {
        // This lowercases the constant name, so MISSING_CONFIG becomes "missing_config".
        return super.toString().lowercase()
    }

    companion object {
        /**
         * Both sides are lowercased, so "Missing_Config" finds MISSING_CONFIG; text that matches
         * no constant returns null.
         */
        fun fromString(str: String): UANFailureReason? {
            return values().firstOrNull { it.toString().lowercase() == str.lowercase() }
        }
    }
}
