package com.garlano.ituner;

import androidx.lifecycle.z;

import com.garlano.coreprovider.ads.interstitials.InterstitialAdManager;
import com.garlano.ituner.ad.AdManager;

/**
 * LifecycleObserver that gets triggered whenever the app is moved to foreground
 * (onStart event). While an ad session is active it updates ad configurations (MibeFen)
 * and refreshes the cached interstitial items.
 */
public final class InterstitialStartObserver implements androidx.lifecycle.g {
    @Override
    public void onStart(z owner) {
        // Locking on the AdManager instance makes the session check and both updates one step
        // against other holders of that lock.
        synchronized (AdManager.INSTANCE) {
            if (AdManager.INSTANCE.isSessionActive()) {
                AdManager.adUseCases.updateMibeFen();

                InterstitialAdManager interstitialAdManager = AdManager.INSTANCE.getInterstitialAd();
                // When no interstitial manager is set, only the MibeFen update runs.
                if (interstitialAdManager != null) {
                    interstitialAdManager.refreshItems();
                }
            }
        }
    }
}
