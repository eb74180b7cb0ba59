// Stand-in for the InMobi SDK, not served by any registry here: keeps the GDPR consent object the
// app hands it; it serves no ads.
package com.inmobi.sdk;

import org.json.JSONObject;

public final class InMobiSdk {
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";

    private static JSONObject gdprConsent;

    private InMobiSdk() {
    }

    public static void updateGDPRConsent(JSONObject consentObject) {
        gdprConsent = consentObject;
    }

    public static JSONObject getGdprConsent() {
        return gdprConsent;
    }

    private static JSONObject partnerGdprConsent;

    /** Cloudx part: the consent a mediation partner (CloudX's InMobi privacy handler) passes on. */
    public static void setPartnerGDPRConsent(JSONObject consentObject) {
        partnerGdprConsent = consentObject;
    }
}
