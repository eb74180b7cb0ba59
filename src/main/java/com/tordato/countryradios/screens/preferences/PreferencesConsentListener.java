/*
 * Reacts to consent flag changes for the preferences screen. When the first flag is true, it does
 * nothing if q.f_3.E() returns true. Otherwise it passes a new UpdateConsentTask, carrying the
 * fragment, the second flag, the consent manager and the activity, to e0.D with b1.d(activity).
 * When the first flag is false it calls x.C(activity) instead.
 */
package com.tordato.countryradios.screens.preferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.b1;

import com.garlano.coreprovider.consent.BaseConsentManager;
import com.garlano.coreprovider.consent.listeners.ConsentFlagsListener;
import com.facebook.appevents.x;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import kotlinx.coroutines.e0;

public final class PreferencesConsentListener implements ConsentFlagsListener {
    public final PreferencesFragment fragment;
    public final FragmentActivity activity;
    public final BaseConsentManager consentManager;

    public PreferencesConsentListener(PreferencesFragment fragment, FragmentActivity fragmentActivity, BaseConsentManager baseConsentManager) {
        this.fragment = fragment;
        this.activity = fragmentActivity;
        this.consentManager = baseConsentManager;
    }

    @Override // com.garlano.coreprovider.consent.listeners.ConsentFlagsListener
    public final void onConsentFlagsChanged(boolean z, boolean z2, boolean z3) {
        FragmentActivity fragmentActivity = this.activity;
        if (z) {
            if (q.f_3.E()) {
                return;
            }
            // The second flag is passed through unchanged; this method reads it nowhere else.
            e0.D(b1.d(fragmentActivity), null, null, new UpdateConsentTask(this.fragment, z2, this.consentManager, fragmentActivity, null), 3);
            return;
        }
        x.C(fragmentActivity);
    }
}
