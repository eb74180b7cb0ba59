/*
 * Routes a purchase result to one receiver chosen by an integer type that is fixed at
 * construction. Type 0 treats the target as the application. On every call it passes the
 * pref_key_other_did_buy_inapp key and true to a helper, then notifies AdManager. Types 1 to 11,
 * and any other value, cast the target to a specific screen, player or miniplayer class and post a
 * refresh runnable to the main looper. The type must match the target's class, or the cast throws
 * ClassCastException inside onPurchaseResult.
 */
package com.garlano.ituner;

import android.os.Handler;
import android.os.Looper;

import com.garlano.coreprovider.ads.appopen.DeferredActionRunnable;
import com.garlano.coreprovider.billing.model.AppSkuPrice;
import com.garlano.ituner.ad.AdManager;
import com.tordato.countryradios.ApplicationCompanion;
import com.tordato.countryradios.CountryRadiosApplication;
import com.tordato.countryradios.common.miniplayer.MiniPlayer2026Controller;
import com.tordato.countryradios.screens.home.nearme.NearMeFragment;
import com.tordato.countryradios.screens.home.recents.RecentsFragment2;
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemFragment;
import com.tordato.countryradios.screens.player.SlidingPlayerActivity;
import com.tordato.countryradios.screens.podcasts.PodcastDetailActionRunnable;
import com.tordato.countryradios.screens.podcasts.PodcastDetailFragment;
import com.tordato.countryradios.screens.podcasts.PodcastsFragment;
import com.tordato.countryradios.screens.preferences.PreferencesFragment;
import com.tordato.countryradios.screens.regions.detail.RegionDetailFragment;
import com.tordato.countryradios.screens.search.SearchFragment;
import com.tordato.countryradios.screens.world.WorldPlayablesFragment;
import com.tordato.countryradios.screens.world.filterlist.WorldPlayablesFilterListFragment;
import com.tordato.radios.egypt.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Purchase callback that, depending on its type, records the in-app purchase in the application
 * or posts a refresh of the given screen or miniplayer on the main thread.
 */
public final class ActivityPoster {
    /**
     * Selects the branch in onPurchaseResult. Any value above 11, or a negative one, falls to the
     * default branch.
     */
    public final int type;
    /**
     * The receiver, whose runtime class must match the type: the application for 0, otherwise a
     * fragment, an activity or the miniplayer controller.
     */
    public final Object target;

    /**
     * The target comes first and the type second, which is the reverse of the other dispatchers'
     * constructors.
     */
    public ActivityPoster(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Only type 0 reads sku and restored. Every other branch ignores both and just schedules work,
     * so the method returns before that work runs.
     */
    public final void onPurchaseResult(AppSkuPrice sku, boolean restored) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ObfuscatedApplicationBase app = (ObfuscatedApplicationBase) target;
                // Only a fresh purchase with a non-null sku enters the guarded block. Any
                // Throwable thrown there is recorded to Crashlytics instead of propagating.
                if (!restored && sku != null) {
                    try {
                        CountryRadiosApplication.Companion companion = CountryRadiosApplication.Companion;
                    } catch (Throwable th) {
                        FirebaseCrashlytics.getInstance().recordException(th);
                    }
                }

                // The flag write and the AdManager call sit outside the guard, so they also run
                // for restored purchases and for a null sku.
                com.airbnb.lottie.network.c networkClient = app.networkClient;
                _COROUTINE.a.B((ObfuscatedApplicationBase) networkClient.a_3, R.string.pref_key_other_did_buy_inapp, true);
                AdManager.INSTANCE.onActivityStopped();
                break;
            // Each refresh is posted, not run inline, so it runs later on the main thread whatever
            // thread delivered the result. The second argument picks the action; for example, type
            // 3 posts action 16 for RecentsFragment2.
            case 1:
                (new Handler(Looper.getMainLooper())).post(new DeferredActionRunnable((MiniPlayer2026Controller) target, 14));
                break;
            case 2:
                (new Handler(Looper.getMainLooper())).post(new DeferredActionRunnable((NearMeFragment) target, 15));
                break;
            case 3:
                (new Handler(Looper.getMainLooper())).post(new DeferredActionRunnable((RecentsFragment2) target, 16));
                break;
            case 4:
                (new Handler(Looper.getMainLooper())).post(new DeferredActionRunnable((HomeTabItemFragment) target, 17));
                break;
            case 5:
                (new Handler(Looper.getMainLooper())).post(new DeferredActionRunnable((SlidingPlayerActivity) target, 19));
                break;
            // The podcast detail screen gets its own runnable class with action 1 instead of
            // DeferredActionRunnable.
            case 6:
                (new Handler(Looper.getMainLooper())).post(new PodcastDetailActionRunnable((PodcastDetailFragment) target, 1));
                break;
            case 7:
                (new Handler(Looper.getMainLooper())).post(new DeferredActionRunnable((PodcastsFragment) target, 21));
                break;
            case 8:
                (new Handler(Looper.getMainLooper())).post(new DeferredActionRunnable((PreferencesFragment) target, 22));
                break;
            case 9:
                (new Handler(Looper.getMainLooper())).post(new DeferredActionRunnable((RegionDetailFragment) target, 23));
                break;
            case 10:
                (new Handler(Looper.getMainLooper())).post(new DeferredActionRunnable((SearchFragment) target, 24));
                break;
            case 11:
                (new Handler(Looper.getMainLooper())).post(new DeferredActionRunnable((WorldPlayablesFragment) target, 25));
                break;
            // Any type outside 0 to 11 assumes a WorldPlayablesFilterListFragment target and posts
            // action 26.
            default:
                (new Handler(Looper.getMainLooper())).post(new DeferredActionRunnable((WorldPlayablesFilterListFragment) target, 26));
        }
    }
}
