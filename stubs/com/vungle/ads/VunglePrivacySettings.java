// Stand-in for the Vungle (Liftoff) SDK, an ad network not served here: keeps the GDPR and CCPA
// status the app hands it.
package com.vungle.ads;

public final class VunglePrivacySettings {
    static Boolean gdprStatus;
    static String gdprMessageVersion;
    static Boolean ccpaStatus;

    private VunglePrivacySettings() {
    }

    public static void setGDPRStatus(boolean optedIn, String consentMessageVersion) {
        gdprStatus = optedIn;
        gdprMessageVersion = consentMessageVersion;
    }

    public static void setCCPAStatus(boolean optedIn) {
        ccpaStatus = optedIn;
    }
}
