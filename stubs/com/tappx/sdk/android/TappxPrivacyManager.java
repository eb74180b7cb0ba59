// Stand-in for the Tappx SDK's privacy manager: keeps the consent it is given. The SDK's component
// provider makes its own kind of it (PrivacyManagerImpl, stubs/com/tappx/ads/TappxSdkCore.kt).
package com.tappx.sdk.android;

public class TappxPrivacyManager {
    Boolean personalInfoConsent;
    String gdprConsent;
    boolean autoPrivacyDisclaimerEnabled = true;

    protected TappxPrivacyManager() {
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
