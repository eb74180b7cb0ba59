/*
 * Routes full-screen ad events to one of three behaviours, picked by the integer kind. Kind 0
 * handles an app-open ad, kind 1 passes the interstitial listener's load result to the target, and
 * any other kind relays close and open events to a mediation interstitial listener. Because target
 * and owner are untyped and cast on each call, the kind given to the constructor must match the
 * objects passed in, or a ClassCastException follows. For kind 0, showing marks the ad holder busy
 * and the manager as having shown an ad. Dismissal clears both, stores the dismissal time and, if
 * the manager is enabled, prepares the next ad.
 */
package com.garlano.coreprovider.ads.appopen;

import android.content.SharedPreferences;

import com.garlano.coreprovider.ads.domain.AdFormat;
import com.garlano.coreprovider.ads.domain.AdRequestLoadResult;
import com.garlano.coreprovider.ads.interstitials.InterstitialLoadListener;
import com.garlano.coreprovider.preferences.AdPreferencesStore;
import com.tordato.radios.egypt.R;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback{

    /**
     * Chooses the branch in every callback; the three-argument constructor takes 0 or 1, and the
     * two-argument one fixes it at 2.
     */
    public final int kind;
    /**
     * The cast type depends on kind: the app-open ad holder for 0, the offline object for 1, and
     * the ad view adapter otherwise.
     */
    public final Object target;
    public final Object owner;

    public AppOpenFullScreenCallback(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;

    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch(this.kind){
            case 0:
                AdMobAppOpen holder = (AdMobAppOpen) target;
                AppOpenAdHolder openAdManager = (AppOpenAdHolder) owner;

                // Clears the ad that was on screen and resets isLoading, which
                // onAdShowedFullScreenContent set to true when the ad appeared.
                holder.appOpenAd = null;
                holder.isLoading = false;
                com.airbnb.lottie.network.c callback = openAdManager.callback;
                String adId = openAdManager.adState.getRequestUuid();
                AppOpenManager manager = (AppOpenManager) callback.a_3;
                manager.currentAd = null;
                // Moves the manager back to state 1 from the 5 set when the ad was shown.
                manager.adState = 1;
                long currentTimeMillis = System.currentTimeMillis();
                AdPreferencesStore preferencesStore = manager.preferences;
                SharedPreferences sharedPreferences = preferencesStore.prefs;
                // With no preferences, the timestamp is skipped, but the state is still reset and
                // the next ad may still be prepared.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Stores the wall-clock time in milliseconds under a key from string
                    // resources; apply() updates memory at once and writes to disk later.
                    editor.putLong(preferencesStore.resources.getString(R.string.pref_key_other_last_app_open_dismissed),
                            currentTimeMillis);
                    editor.apply();
                }
                // This manager holds no reload flag or threshold: an enabled one prepares the next ad.
                if (manager.enabled) {
                    manager.prepareAd();
                }
                break;
            // The return here has the same effect as a break, because nothing follows the switch.
            case 1:
                    ((androidx.media3.exoplayer.offline.e) this.target).s(((InterstitialLoadListener) this.owner).getLoadResult());
                    return;
            // Covers kind 2 and any other unexpected value.
            default:
                    ((MediationInterstitialListener) this.owner).onAdClosed((AbstractAdViewAdapter) target);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch(this.kind){
            case 0:
                AppOpenAdHolder holder = (AppOpenAdHolder) owner;
                int errorCause = holder.adState.getErrorCause();
                // A cause of 0 skips the whole logging branch.
                if (errorCause != 0) {
                    timber.log.c logTree = timber.log.e.a;
                    boolean containsErrorCause = false;
                    if (errorCause == 1 || errorCause == 2 || errorCause == 3 || errorCause == 4 || errorCause == 5) {
                        containsErrorCause = true;
                    }
                    if (containsErrorCause) {
                        logTree.getClass();
                    } else {
                        throw null;
                    }
                }
                break;
            case 1:
                    timber.log.c logTree = timber.log.e.a;
                    adError.toString();
                    logTree.getClass();
                    break;
            default:
                // Other kinds keep the base class behaviour.
                super.onAdFailedToShowFullScreenContent(adError);
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch(this.kind){
            case 0:
                ((AdMobAppOpen) target).isLoading = true;
                AppOpenAdHolder holder = (AppOpenAdHolder) owner;
                com.airbnb.lottie.network.c callback = holder.callback;
                AdRequestLoadResult adState = holder.adState;
                AppOpenManager manager = (AppOpenManager) callback.a_3;
                // State 5 holds until dismissal resets it to 1 and clears currentAd.
                manager.adState = 5;
                manager.hasShownAd = true;
                manager.tracer.getClass();
                io.valnetra.c.y(AdFormat.APP_OPEN_AD, adState);
                break;
            case 1:
                    ((androidx.media3.exoplayer.offline.e) this.target).p(((InterstitialLoadListener) this.owner).getLoadResult());
                    return;
            default:
                    ((MediationInterstitialListener) this.owner).onAdOpened((AbstractAdViewAdapter) target);
        }
    }
    /**
     * Used for mediation, so the default branches relay to the listener with this adapter.
     */
    public AppOpenFullScreenCallback(AbstractAdViewAdapter t, MediationInterstitialListener s) {
        this.kind = 2;
        this.target = t;
        this.owner = s;
    }
}
