// Stand-in for DT Exchange's (Fyber's) SDK, not served: keeps the mute setting the app
// gives it, and the consent (flag and TC string); it serves no ads.
package com.fyber.inneractive.sdk.external;

public final class InneractiveAdManager {
    private static boolean muteVideo;
    private static Boolean gdprConsent;
    private static String gdprConsentString;

    private InneractiveAdManager() {
    }

    public static void setMuteVideo(boolean mute) {
        muteVideo = mute;
    }

    public static boolean getMuteVideo() {
        return muteVideo;
    }

    public static void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }

    /** The consent flag last given, or null before any. */
    public static Boolean getGdprConsent() {
        return gdprConsent;
    }

    public static void setGdprConsentString(String consentString) {
        gdprConsentString = consentString;
    }

    public static String getGdprConsentString() {
        return gdprConsentString;
    }
}
