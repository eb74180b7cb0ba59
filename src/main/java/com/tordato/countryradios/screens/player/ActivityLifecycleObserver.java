/*
 * Relays the lifecycle callbacks of one host activity to the shared AdManager singleton, choosing
 * each branch by the index fixed at construction. onCreate reports the activity as started and,
 * for a splash without saved state, may ask the app-open manager to prepare an ad. onStart hands
 * AdManager a banner container, or null for the splash. onStop detaches the layout and, on the
 * player, any MREC banner it showed. onDestroy releases the player's native ad view and reports
 * the activity stopped. Every branch casts the activity, so the index must match its runtime class
 * or the first callback throws ClassCastException.
 */
package com.tordato.countryradios.screens.player;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garlano.coreprovider.ads.appopen.AppOpenManager;
import com.garlano.coreprovider.ads.appopen.AppOpenRemoteParameters;
import com.garlano.coreprovider.ads.banners.BannerManager;
import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.ad.AdManager;
import com.garlano.ituner.ad.natives.NativeAdContainerView;
import com.garlano.ituner.usagetracker.UsageTracker;
import com.tordato.countryradios.screens.splash.SplashActivity;

/**
 * Forwards activity lifecycle events to the ad manager; observerIndex 0 serves
 * SlidingPlayerActivity, any other value SplashActivity.
 */
public final class ActivityLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * Set once in the constructor; every callback switches on it, so it has to agree with the real
     * class of activity.
     */
    public final int observerIndex;
    public final AppCompatActivity activity;

    /**
     * Stores the activity and the branch selector; no AdManager call happens until the lifecycle
     * delivers its first event.
     */
    public ActivityLifecycleObserver(AppCompatActivity activity, int observerIndex) {
        this.observerIndex = observerIndex;
        this.activity = activity;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        switch (this.observerIndex) {
            case 0:
                // On the player only the start is reported; app-open preparation happens solely on
                // the splash branch.
                AdManager.INSTANCE.onActivityStarted((SlidingPlayerActivity) this.activity);
                return;
            default:
                AdManager adManager = AdManager.INSTANCE;
                SplashActivity splashActivity = (SplashActivity) this.activity;
                adManager.onActivityStarted(splashActivity);
                // When the splash reports saved state the whole app-open check is skipped, so a
                // restored splash does not prepare another ad.
                if (!splashActivity.getHasSavedState()) {
                    boolean noConsentNeeded = !AdManager.INSTANCE.getNeedsConsent();
                    AppOpenManager appOpenManager = AdManager.appOpenAd;
                    boolean appOpenEnabled = appOpenManager != null && appOpenManager.enabled;
                    // Both must hold: no consent pending, and an app-open manager that exists with
                    // enabled set.
                    if (noConsentNeeded && appOpenEnabled) {
                        ObfuscatedApplicationBase.Companion.getClass();
                        ObfuscatedApplicationBase obfuscatedApplicationBase = ObfuscatedApplicationBase.instance;
                        if (obfuscatedApplicationBase == null) {
                            obfuscatedApplicationBase = null;
                        }
                        UsageTracker usageTracker = obfuscatedApplicationBase.usageTracker;
                        // Session count from the usage tracker, compared below against the two
                        // remote thresholds.
                        int sessionsCount = (usageTracker != null ? usageTracker : null).getSessionsCount();
                        AppOpenManager appOpenManager2 = AdManager.appOpenAd;
                        AppOpenRemoteParameters appOpenRemoteParameters = appOpenManager2 == null ? null : appOpenManager2.parameters;
                        if (appOpenRemoteParameters != null) {
                            // Either threshold is enough. With showOnSplashAfterSession 3,
                            // showOnResumeAfterSession 5 and 4 sessions, 4 >= 3 passes and
                            // preparation goes on; with 2 sessions both comparisons fail and
                            // nothing is prepared.
                            if (sessionsCount >= appOpenRemoteParameters.getShowOnSplashAfterSession() || sessionsCount >= appOpenRemoteParameters.getShowOnResumeAfterSession()) {
                                // needsConsent is read again right before preparing.
                                if (!AdManager.INSTANCE.getNeedsConsent() && AdManager.INSTANCE.isSessionActive()) {
                                    // appOpenAd is read again from the static field instead of
                                    // reusing the earlier local, so a manager cleared in the
                                    // meantime is caught by the null check.
                                    AppOpenManager appOpenManager3 = AdManager.appOpenAd;
                                    if (appOpenManager3 != null) {
                                        appOpenManager3.prepareAd();
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        switch (this.observerIndex) {
            case 0:
                // Player teardown: the native ad view is released before AdManager hears the
                // activity has stopped.
                SlidingPlayerActivity slidingPlayerActivity = (SlidingPlayerActivity) this.activity;
                NativeAdContainerView nativeAdView = slidingPlayerActivity.nativeAdView;
                if (nativeAdView != null) {
                    // The view's listeners are released while it is still reachable; the field is
                    // cleared afterwards even when it was already null.
                    nativeAdView.disposables.b();
                    nativeAdView.removeConsentListener();
                }
                // Dropping the reference keeps the destroyed player from holding on to its native
                // ad view.
                slidingPlayerActivity.nativeAdView = null;
                AdManager.INSTANCE.onActivityStopped();
                return;
            default:
                AdManager.INSTANCE.onActivityStopped();
                return;
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        switch (this.observerIndex) {
            case 0:
                // The player passes its banner container so AdManager has a layout to place a
                // banner in.
                AdManager.INSTANCE.onLayoutAttached(((SlidingPlayerActivity) this.activity).binding.bannerContainer, (SlidingPlayerActivity) this.activity);
                return;
            default:
                // The splash has no banner slot, so null is passed along with the activity.
                AdManager.INSTANCE.onLayoutAttached(null, (SplashActivity) this.activity);
                return;
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        switch (this.observerIndex) {
            case 0:
                SlidingPlayerActivity slidingPlayerActivity = (SlidingPlayerActivity) this.activity;
                // The flag is cleared before detaching, so a later onStop does not detach the same
                // banner a second time.
                if (slidingPlayerActivity.isMrecShown) {
                    slidingPlayerActivity.isMrecShown = false;
                    // Locking the AdManager singleton keeps the consent check and the MREC lookup
                    // consistent against other code that synchronizes on it.
                    synchronized (AdManager.INSTANCE) {
                        if (!AdManager.INSTANCE.getNeedsConsent()) {
                            BannerManager bannerManager = AdManager.INSTANCE.getMrecAd();
                            if (bannerManager != null) {
                                bannerManager.detach();
                            }
                        }
                    }
                }
                // Runs whether or not an MREC was shown, so every stop detaches the layout.
                AdManager.INSTANCE.onLayoutDetached();
                return;
            default:
                AdManager.INSTANCE.onLayoutDetached();
                return;
        }
    }
}
