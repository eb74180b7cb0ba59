package io.cloudx.sdk.internal.privacy

import android.content.Context
import io.cloudx.sdk.internal.util.ContextSingleton

/**
 * IAB Global Privacy Platform (GPP) provider.
 */
interface GPPProvider {

    /**
     * Returns the raw GPP string, or null if unavailable.
     */
    fun gppString(): String?

    /**
     * Returns the GPP section IDs, or null if unavailable.
     */
    fun gppSid(): List<Int>?

    /**
     * Extracts the EU TC string carried in the GPP data, or null if not present.
     * Can be passed to [decodeTcString] for EU consent decoding.
     */
    fun extractTcStringFromGpp(): String?

    /**
     * Decodes a GPP string and returns structured consent data for the given [target].
     * Returns null if parsing fails.
     */
    fun decodeGpp(target: GppTarget? = null): GppConsent?

    /**
     * Decodes an EU TC String and returns its consent signals as [GppConsent].
     * Returns null if parsing fails.
     */
    fun decodeTcString(tcString: String): GppConsent?

    companion object {
        // Declared in the companion, so every call to instance goes through this one holder. The
        // factory is given the Context passed to instance.
        private val singleton = ContextSingleton { GPPProviderImpl.create(it) }

        /**
         * Returns the shared [GPPProvider] instance.
         */
        fun instance(context: Context): GPPProvider = singleton.get(context)
    }
}
