/*
 * Callback contract where one required method receives three consent flags together and onReset
 * defaults to doing nothing.
 */
package com.garlano.coreprovider.consent.listeners;

public interface ConsentFlagsListener {
    void onConsentFlagsChanged(
            boolean googleDmaFlag,
            boolean gpp_applicable_sections_gdpr,
            boolean iab_global_privacy_applicable_us_privacy);

    default void onReset() {
    }
}
