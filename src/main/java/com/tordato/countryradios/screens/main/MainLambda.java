/*
 * Zero-argument callback whose selector picks the action. A selector of 0 calls
 * MainActivity.onPrimaryAction; any other value shows the form of the application-wide
 * GoogleConsentManager over the activity. Both branches return Unit.
 */
package com.tordato.countryradios.screens.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.garlano.coreprovider.consent.GoogleConsentManager;
import com.garlano.ituner.ObfuscatedApplicationBase;

public final class MainLambda implements Function0 {

    /**
     * Only 0 is told apart; every other value, negative ones included, takes the consent-form
     * branch.
     */
    public final int selector;
    public final MainActivity activity;

    public MainLambda(MainActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                MainActivity.onPrimaryAction(this.activity);
                return Unit.INSTANCE;
            default:
                MainActivity activity = this.activity;
                ObfuscatedApplicationBase.Companion.getClass();
                GoogleConsentManager googleConsentManager = ObfuscatedApplicationBase.instance.consentManager;
                if (googleConsentManager == null) {
                    googleConsentManager = null;
                }
                googleConsentManager.showForm(activity, false);
                return Unit.INSTANCE;
        }
    }
}
