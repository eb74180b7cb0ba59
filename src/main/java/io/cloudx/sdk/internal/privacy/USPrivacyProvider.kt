package io.cloudx.sdk.internal.privacy

import android.content.Context

import io.cloudx.sdk.internal.util.ContextSingleton

/** Provides the US Privacy (USP) string. */
interface USPrivacyProvider {

  // USP string, or null if unavailable
  fun usPrivacyString(): String?

  companion object {
    private val singleton = ContextSingleton(::createImpl)
    // Adapts USPrivacyProviderImpl.create to the factory shape that ContextSingleton takes.
    private fun createImpl(c: Context): USPrivacyProviderImpl = USPrivacyProviderImpl.create(c)

    fun instance(context: Context): USPrivacyProvider = singleton[context]
  }
}
