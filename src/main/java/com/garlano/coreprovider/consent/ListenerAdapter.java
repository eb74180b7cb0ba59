package com.garlano.coreprovider.consent;

import com.tordato.countryradios.BackgroundInitTask;
import com.tordato.countryradios.CountryRadiosApplication;

import com.garlano.coreprovider.consent.listeners.ConsentFlagsListener;

import kotlin.Unit;

import kotlinx.coroutines.c1;
import kotlinx.coroutines.e0;
import kotlinx.coroutines.m;

/**
 * Adapts the consent listener interface to one of two targets chosen by mode; only onReset acts on
 * the target.
 */
public final class ListenerAdapter implements ConsentFlagsListener {
    public final int mode;
    public final Object target;

    /**
     * target must match the mode: an m for mode 0 and a CountryRadiosApplication otherwise, or
     * onReset throws ClassCastException.
     */
    public ListenerAdapter(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    private final void onConsentReset(boolean canRequestAds, boolean requiresConsent, boolean shouldAlwaysPrompt) {
    }

    private final void onConsentUpdated(boolean canRequestAds, boolean requiresConsent, boolean shouldAlwaysPrompt) {
    }

    @Override // com.garlano.coreprovider.consent.listeners.ConsentFlagsListener
    public final void onConsentFlagsChanged(boolean canRequestAds, boolean requiresConsent, boolean shouldAlwaysPrompt) {
        int mode = this.mode;
    }

    @Override // com.garlano.coreprovider.consent.listeners.ConsentFlagsListener
    public final void onReset() {
        switch (this.mode) {
            case 0:
                ((m) this.target).resumeWith(Unit.INSTANCE);
                return;
            default:
                // Every non-zero mode builds a new BackgroundInitTask for the application on each
                // reset and passes it to e0.D with c1.a.
                BackgroundInitTask backgroundInitTask = new BackgroundInitTask((CountryRadiosApplication) this.target, null, 0);
                e0.D(c1.a, null, null, backgroundInitTask, 3);
                return;
        }
    }
}
