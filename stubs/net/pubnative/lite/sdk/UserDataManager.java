// Stand-in for the HyBid (Verve) SDK, not served by any registry here: the user's consent the app
// grants or denies; the IAB GDPR consent and US privacy strings a mediation adapter sets.
package net.pubnative.lite.sdk;

public final class UserDataManager {
    private Boolean consent;

    public void grantConsent() {
        consent = true;
    }

    public void denyConsent() {
        consent = false;
    }

    public Boolean getConsent() {
        return consent;
    }

    private String iabgdprConsentString;
    private String iabusPrivacyString;

    public String getIabgdprConsentString() {
        return iabgdprConsentString;
    }

    public void setIabgdprConsentString(String value) {
        iabgdprConsentString = value;
    }

    public String getIabusPrivacyString() {
        return iabusPrivacyString;
    }

    public void setIabusPrivacyString(String value) {
        iabusPrivacyString = value;
    }
}
