package com.ixdatra

import android.content.Context
import com.ixdatra.consent.ConsentManager
import com.ixdatra.consent.models.ConsentData

/**
 * Extension function to require valid consent data.
 * @throws IllegalArgumentException if consent is not available
 */
fun ConsentManager.requireConsent(context: Context, lazyMessage: () -> Any = { consentRequiredMessage }): ConsentData = get(
    context = context
).also {
    // A null result throws IllegalArgumentException with lazyMessage, so the !! below never
    // throws.
    require(value = it != null, lazyMessage = lazyMessage)
}!!

/**
 * Extension function to require data collection consent.
 * @throws IllegalArgumentException if data collection is not allowed
 */
fun ConsentManager.requireDataCollection(context: Context, lazyMessage: () -> Any = { dataCollectionMessage }) {
    // lazyMessage is evaluated only when collection is not allowed.
    require(value = canCollectPersonalData(context = context), lazyMessage = lazyMessage)
}

private val consentRequiredMessage = "Consent data was required."

private val dataCollectionMessage = "Data collection consent was required."
