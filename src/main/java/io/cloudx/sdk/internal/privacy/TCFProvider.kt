/*
 * Declares how callers read the GDPR flag and TC string; instance obtains the implementation from
 * a ContextSingleton built around the TCFProviderImpl factory.
 */
package io.cloudx.sdk.internal.privacy

import android.content.Context
import io.cloudx.sdk.internal.util.ContextSingleton

interface TCFProvider {

    /**
     * Nullable result; resolveIabGdprConsent reads the TC string only when this returns true.
     */
    fun gdprApplies(): Boolean?

    fun tcString(): String?

    companion object {
        private val singleton = ContextSingleton(::createSingletonProvider)

        private fun createSingletonProvider(context: Context): TCFProviderImpl {
            return TCFProviderImpl.create(context)
        }

        fun instance(context: Context): TCFProvider {
            return singleton[context]
        }
    }
}
