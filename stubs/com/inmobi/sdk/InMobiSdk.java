// Stand-in for the InMobi SDK, not served by any registry here: keeps the GDPR consent object the
// app hands it. It starts for an account id (blank: refused) when CloudX's InMobi
// initializer asks, and then gives a bid token; its ads are the stand-ins in com.inmobi.ads.
package com.inmobi.sdk;

import android.content.Context;
import java.util.Map;
import kotlin.Unit;
import org.json.JSONObject;

import io.cloudx.standin.NetworkStartKt;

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

    /** The consent a mediation partner (CloudX's InMobi privacy handler) passes on. */
    public static void setPartnerGDPRConsent(JSONObject consentObject) {
        partnerGdprConsent = consentObject;
    }

    public enum LogLevel { NONE, ERROR, DEBUG }

    private static volatile String accountId;
    private static LogLevel logLevel = LogLevel.NONE;

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    /** Starts on the main thread; a blank account id is refused. */
    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        if (consent != null) gdprConsent = consent;
        NetworkStartKt.startNetwork(accountId, () -> {
            listener.onInitializationComplete(new Error("Account id is blank"));
            return Unit.INSTANCE;
        }, () -> {
            InMobiSdk.accountId = accountId;
            listener.onInitializationComplete(null);
            return Unit.INSTANCE;
        });
    }

    public static boolean isSDKInitialized() {
        return accountId != null;
    }

    public static String getVersion() {
        return "10.8.0-standin";
    }

    /** The bid token: the account and the partner extras, once started. */
    public static String getToken(Map<String, String> extras, String keywords) {
        return accountId == null ? null : "inmobi:" + accountId + ":" + extras;
    }
}
