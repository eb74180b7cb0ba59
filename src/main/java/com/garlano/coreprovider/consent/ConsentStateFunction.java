/*
 * Implements a no-argument function whose result depends on the mode chosen at construction. Mode
 * 0 returns the User Messaging Platform consent information for the application, and mode 1
 * returns y.b applied to it. Any other mode reads the IAB TCF purpose-consent and
 * legitimate-interest strings from the application's shared preferences and collects the purpose
 * numbers marked '1' in each. It then derives four flags from the resulting set and pushes them to
 * every listener of the application's analytics dispatcher.
 */
package com.garlano.coreprovider.consent;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.snapshots.y;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.managers.analytics.AnalyticsListener;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.s;
import kotlin.collections.x;
import kotlin.collections.z;
import kotlin.jvm.functions.Function0;
import kotlin.text.o;

public final class ConsentStateFunction implements Function0<Object> {
    /**
     * Selects the branch of invoke: 0 and 1 have their own cases, and every other value runs the
     * TCF flag computation.
     */
    public final int mode;
    public final ObfuscatedApplicationBase $this_onCompletion;

    public ConsentStateFunction(ObfuscatedApplicationBase obfuscatedApplicationBase, int i) {
        this.mode = i;
        this.$this_onCompletion = obfuscatedApplicationBase;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return UserMessagingPlatform.getConsentInformation(this.$this_onCompletion);
            case 1:
                return y.b(this.$this_onCompletion);
            default: {
                boolean personalizedAds = true;
                Integer storagePurpose = 1;
                // TCF purpose ids 1..11
                int[] consentPurposes = new int[11];
                // The update step writes consentPurposes[i] = i + 1 and then advances i, so index
                // 0 holds 1 and index 10 holds 11.
                for (int i = 0; i < 11; i = consentPurposes[i] = i + 1) {
                }
                ObfuscatedApplicationBase obfuscatedApplicationBase = this.$this_onCompletion;
                SharedPreferences sharedPreferences = obfuscatedApplicationBase.getSharedPreferences(y.c(obfuscatedApplicationBase), Context.MODE_PRIVATE);
                AnalyticsDispatcher missingDispatcher = null;
                String consents = sharedPreferences.getString("IABTCF_PurposeConsents", null);
                Object interestPurposes = z.a;
                Object grantedPurposes;
                // If the string is absent or o.g0 rejects it, grantedPurposes falls back to z.a.
                if (consents != null && !o.g0(consents)) {
                    ArrayList list = new ArrayList<>();
                    grantedPurposes = list;
                    for (int i = 0; i < 11; i++) {
                        int purpose = consentPurposes[i];
                        // Character n - 1 of a TCF string stands for purpose n, so purpose 3 is
                        // read at index 2. The length check skips purposes beyond a short string,
                        // so "1011" yields only 1, 3 and 4.
                        if (purpose > 0 && consents.length() >= purpose && consents.charAt(purpose - 1) == '1') {
                            list.add(Integer.valueOf(purpose));
                        }
                    }
                } else {
                    grantedPurposes = interestPurposes;
                }
                Iterable granted = (Iterable) grantedPurposes;
                int[] interestPurposeIds = new int[11];
                for (int i = 0; i < 11; i = interestPurposeIds[i] = i + 1) {
                }
                String interests = obfuscatedApplicationBase.getSharedPreferences(y.c(obfuscatedApplicationBase), Context.MODE_PRIVATE)
                        .getString("IABTCF_PurposeLegitimateInterests", null);
                // This is the same scan for legitimate interests; if the check fails,
                // interestPurposes keeps z.a.
                if (interests != null && !o.g0(interests)) {
                    ArrayList list = new ArrayList<>();
                    interestPurposes = list;
                    for (int i = 0; i < 11; i++) {
                        int purpose = interestPurposeIds[i];
                        if (purpose > 0 && interests.length() >= purpose && interests.charAt(purpose - 1) == '1') {
                            list.add(Integer.valueOf(purpose));
                        }
                    }
                }
                Iterable interested = (Iterable) interestPurposes;
                // Every flag below reads only this set, which is built from the granted list and
                // then passed with the interest list to x.L.
                Set purposes = s.R0(granted);
                x.L(interested, purposes);
                boolean contains = purposes.contains(storagePurpose);
                // Measuring ads needs both purpose 1 (device storage) and purpose 7 (ad
                // measurement).
                boolean measureAds = purposes.contains(storagePurpose) && purposes.contains(7);
                // Personalized ads stay enabled only when purpose 3 and purpose 4 are both
                // present; for example, a set of {1, 3} clears the flag.
                if (!purposes.contains(3) || !purposes.contains(4)) {
                    personalizedAds = false;
                }
                boolean storageAllowed = purposes.contains(storagePurpose);
                AnalyticsDispatcher analyticsDispatcher = obfuscatedApplicationBase.analyticsManager;
                for (AnalyticsListener analyticsListener : (List<AnalyticsListener>) (analyticsDispatcher
                        != null ? analyticsDispatcher : missingDispatcher).listeners) {
                    // Each listener receives the flags in the order storage, storage, measurement,
                    // personalization.
                    analyticsListener.onFlagsChanged(storageAllowed, contains, measureAds, personalizedAds);
                }
                // The result is only the listener calls, so the branch returns Unit.
                return Unit.INSTANCE;
            }
        }
    }
}
