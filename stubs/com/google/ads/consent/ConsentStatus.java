// Stand-in for the old Google consent SDK (com.google.android.ads.consent:consent-library, not
// served here): the user's answer on personalized ads.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
