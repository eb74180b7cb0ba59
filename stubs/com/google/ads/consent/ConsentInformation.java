// Stand-in for the old Google consent SDK (not served here). No consent server is asked: the
// status is the one the app set, kept on the device, and whether the user is in the EEA is read
// from the IAB TCF key IABTCF_gdprApplies that the app's consent platform stores (unset: unknown).
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ConsentInformation {
    private static final String PREFS = "legacy_ads_consent";
    private static final String KEY_STATUS = "consent_status";

    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    /** Answers the stored status on the listener; publisher ids are required, as the SDK asks the server for them. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        if (publisherIds == null || publisherIds.length == 0 || publisherIds[0] == null || publisherIds[0].isEmpty()) {
            listener.onFailedToUpdateConsentInfo("No publisher id");
        } else {
            listener.onConsentInfoUpdated(getConsentStatus());
        }
    }

    public void setConsentStatus(ConsentStatus status) {
        prefs().edit().putString(KEY_STATUS, status.name()).apply();
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(prefs().getString(KEY_STATUS, ConsentStatus.UNKNOWN.name()));
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(context);
        return !defaults.contains("IABTCF_gdprApplies") || defaults.getInt("IABTCF_gdprApplies", 1) == 1;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
