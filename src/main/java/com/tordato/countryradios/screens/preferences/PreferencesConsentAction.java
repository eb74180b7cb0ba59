/*
 * Runs one of two consent actions from the preferences screen, chosen by the flag fixed at
 * construction. When consentGiven is true it calls the consent manager's showConsentForm for the
 * activity with true. Otherwise it hands a new CoroutineTask, built from the fragment, the
 * activity, null and 5, to e0.D together with b1.d(activity).
 */
package com.tordato.countryradios.screens.preferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.b1;

import com.garlano.coreprovider.consent.BaseConsentManager;
import com.tordato.countryradios.screens.home.tabitem.CoroutineTask;

import kotlinx.coroutines.e0;

public final class PreferencesConsentAction implements kotlin.jvm.functions.a {
    /**
     * Set once in the constructor, so every invoke on one instance takes the same branch.
     */
    public final boolean consentGiven;
    public final BaseConsentManager consentManager;
    public final FragmentActivity activity;
    public final PreferencesFragment fragment;

    public PreferencesConsentAction(boolean z, BaseConsentManager baseConsentManager, FragmentActivity fragmentActivity, PreferencesFragment preferencesFragment) {
        this.consentGiven = z;
        this.consentManager = baseConsentManager;
        this.activity = fragmentActivity;
        this.fragment = preferencesFragment;
    }

    @Override // kotlin.jvm.functions.a
    public final Object invoke() {
        boolean z = this.consentGiven;
        FragmentActivity fragmentActivity = this.activity;
        if (z) {
            this.consentManager.showConsentForm(fragmentActivity, true);
        } else {
            e0.D(b1.d(fragmentActivity), null, null, new CoroutineTask(this.fragment, fragmentActivity, null, 5), 3);
        }
        return kotlin.h0.a;
    }
}
