/*
 * Reacts to consent-flag changes from the consent manager. Once the flags report ready, it builds
 * a CmpConsentCoroutine from both flags plus the activity, consent manager, timestamp and CMP
 * popup config it was given at construction, and hands it to e0.D together with b1.d of the
 * activity. Resets are ignored.
 */
package com.tordato.countryradios.screens.main;

import androidx.lifecycle.b1;

import com.garlano.coreprovider.consent.BaseConsentManager;
import com.garlano.coreprovider.consent.GoogleConsentManager;
import com.garlano.coreprovider.consent.listeners.ConsentFlagsListener;
import com.tordato.countryradios.remoteconfig.cmppopup.CmpPopupConfig;

public final class ConsentListener implements ConsentFlagsListener {

    public final MainActivity activity;
    public final BaseConsentManager consent;
    public final long timestamp;
    public final CmpPopupConfig cmpPopup;

    public ConsentListener(MainActivity mainActivity, GoogleConsentManager googleConsentManager, long timestamp, CmpPopupConfig cmpPopupConfig) {
        this.activity = mainActivity;
        this.consent = googleConsentManager;
        this.timestamp = timestamp;
        this.cmpPopup = cmpPopupConfig;
    }

    @Override
    public final void onConsentFlagsChanged(boolean ready, boolean primaryFlag, boolean secondaryFlag) {
        // Changes that arrive before the flags are ready are dropped, so the coroutine is only
        // built from flags reported as ready.
        if (!ready) {
            return;
        }
        kotlinx.coroutines.e0.D(b1.d(this.activity), null, null, new CmpConsentCoroutine(primaryFlag, this.activity, secondaryFlag, this.consent, this.timestamp, this.cmpPopup), 3);
    }

    @Override
    public final void onReset() {
    }
}
