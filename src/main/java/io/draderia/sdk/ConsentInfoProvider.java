/*
 * Reads the stored IAB consent strings through ConsentPreferences and wraps them in a ConsentInfo.
 */
package io.draderia.sdk;

import android.content.Context;

public final class ConsentInfoProvider {
    public static final ConsentInfoProvider INSTANCE = new ConsentInfoProvider();

    private ConsentInfoProvider() {
    }

    public final ConsentInfo getConsentData(Context context) {
        ConsentPreferences prefs = ConsentPreferences.INSTANCE;
        String tcString = prefs.getTcString(context);
        String usPrivacyString = prefs.getUsPrivacyString(context);
        // A null string, or one for which kotlin.text.o.g0 returns true, is passed on as null
        // rather than as stored.
        return new ConsentInfo(
            tcString == null || kotlin.text.o.g0(tcString) ? null : tcString,
            usPrivacyString == null || kotlin.text.o.g0(usPrivacyString) ? null : usPrivacyString
        );
    }
}
