// Stand-in for the Tappx SDK's privacy manager: keeps the consent it is given.
package com.tappx.sdk.android;

public final class TappxPrivacyManager {
    Boolean personalInfoConsent;
    String gdprConsent;
    boolean autoPrivacyDisclaimerEnabled = true;

    TappxPrivacyManager() {
    }

    public void grantPersonalInfoConsent() {
        personalInfoConsent = Boolean.TRUE;
    }

    public void denyPersonalInfoConsent() {
        personalInfoConsent = Boolean.FALSE;
    }

    public void setGDPRConsent(String consentString) {
        gdprConsent = consentString;
    }

    public void setAutoPrivacyDisclaimerEnabled(boolean enabled) {
        autoPrivacyDisclaimerEnabled = enabled;
    }
}
