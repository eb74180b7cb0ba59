package com.tordato.external.signal

/**
 * The signal SDK's consent, under the name the consent dispatch uses: SdkConsentManager reads it
 * (isSdkEnabled), sets it (applyConsent) and works it out from the stored TCF strings (hasConsent).
 */
typealias SignalConsentStore = SdkConsentManager
