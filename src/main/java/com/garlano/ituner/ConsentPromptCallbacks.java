package com.garlano.ituner;

import android.app.Activity;
import android.os.Bundle;

import com.garlano.coreprovider.consent.GoogleConsentManager;
import com.garlano.ituner.application.ActivityLifecycleListener;

/**
 * ActivityLifecycleCallbacks that requests the consent info as soon as
 * the first activity is created, then unregisters itself to prevent redundant invocations.
 */
public final class ConsentPromptCallbacks implements ActivityLifecycleListener {
    public final ObfuscatedApplicationBase app;

    public ConsentPromptCallbacks(ObfuscatedApplicationBase app) {
        this.app = app;
    }

    /**
     * The consent request needs an Activity, which the Application lacks. The callback then
     * removes itself, so only the first created activity triggers it.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ObfuscatedApplicationBase app = this.app;
        GoogleConsentManager consentManager = app.consentManager;
        consentManager.requestConsentInfo(activity);
        app.unregisterActivityLifecycleCallbacks(this);
    }
}
