package com.tordato.countryradios;

import androidx.compose.runtime.snapshots.a0;

import com.garlano.coreprovider.consent.BaseConsentManager;
import com.garlano.coreprovider.consent.listeners.ConsentListener;
import com.garlano.ituner.BackgroundTaskLambda;
import com.garlano.mytunerlib.alarmsync.CollectionLambda;
import com.tordato.countryradios.screens.main.MainActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.c1;
import kotlinx.coroutines.e0;

/**
 * Consent listener with two behaviours, chosen by {@code kind}:
 * 0 works on the application, any other value on the main activity.
 */
public final class ConsentResultHandler implements ConsentListener {
    public final int kind;
    public final Object owner;
    public final Object argument;

    /**
     * For kind 0, owner must be a CountryRadiosApplication and argument an AtomicBoolean.
     * Otherwise owner is a BaseConsentManager and argument a MainActivity.
     */
    public ConsentResultHandler(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onConsentDetailsReceived(boolean hasDisplayedUserConsentFormAutomatically, a0 info) {
        switch (kind) {
            case 0:
                {
                    // Kind 0 never unregisters, so this launch repeats on every consent details
                    // callback.
                    e0.D(c1.a, null, null, new ApplicationLambda((CountryRadiosApplication) owner, null, 2), 3);
                    return;
                }
            default:
                {
                    // One-shot listener: unregister before launching the activity task
                    ((BaseConsentManager) owner).listeners.remove(this);
                    MainActivity mainActivity = (MainActivity) argument;
                    e0.D(c1.a, null, null, new CollectionLambda(true, mainActivity, null, 1), 3);
                    return;
                }
        }
    }

    @Override
    public final void onAdsConsentChanged(boolean consent) {
        // Only kind 0 reacts to ads consent changes; every other kind ignores them.
        switch (kind) {
            case 0:
                // Skip the call while the filter flag is set; the flag is cleared on the first call
                if (!((AtomicBoolean) argument).getAndSet(false)) {
                    BackgroundTaskLambda task = new BackgroundTaskLambda((CountryRadiosApplication) owner, consent, 1);
                    e0.D(c1.a, null, null, task, 3);
                }
                return;
            default:
                return;
        }
    }
}
