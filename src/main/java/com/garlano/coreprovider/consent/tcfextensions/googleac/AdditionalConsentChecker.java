package com.garlano.coreprovider.consent.tcfextensions.googleac;

/**
 * Whether the user consented to an Additional Consent provider, as the consent's readers ask it
 * (the Unity Ads consent hand-off); GoogleAdditionalConsent answers it with its vendor filter.
 */
public interface AdditionalConsentChecker {
    boolean isProviderConsented(String providerId);
}
