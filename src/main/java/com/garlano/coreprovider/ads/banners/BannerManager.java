/*
 * Runs a rotating waterfall of banner networks for one activity and container. attach stores both,
 * copies the config's network list and calls loadBanner, which builds an adapter for the network
 * at networkIndex and starts its load. tryNextNetwork moves the index on in a cycle. After a full
 * pass with no fill it hides the container, counts a failure and schedules a short retry. After
 * MAX_FAILURES passes, loadBanner refuses to load until the long delay since the last attempt has
 * passed, while detach and release stop both handlers and destroy the current adapter.
 */
package com.garlano.coreprovider.ads.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.p0;
import androidx.appcompat.widget.w;

import com.garlano.android.fragment.CallbackAdapter;
import com.garlano.coreprovider.ads.appopen.DeferredActionRunnable;
import com.garlano.coreprovider.ads.domain.AdFormat;
import com.garlano.coreprovider.consent.BaseConsentManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class BannerManager {
    public final w config;
    public final com.google.android.material.shape.e factory;
    public final BaseConsentManager consent;
    public final io.valnetra.c tracer;
    public final AdFormat adType;

    public Activity activity;
    public ViewGroup container;

    public final ArrayList<String> networks;
    public BannerAdapter currentBanner;
    /**
     * Index into networks of the network being tried; it wraps to 0 after the last entry and is
     * reset to 0 by reloadNetworks, detach and release.
     */
    public int networkIndex;
    public boolean active;

    /**
     * Counts full passes through networks that ended without a fill; loadBanner compares it with
     * MAX_FAILURES to enter the cool-down.
     */
    public int failureCount;
    /**
     * Wall-clock time of the latest adapter load attempt; the cool-down in loadBanner is measured
     * from it.
     */
    public long lastLoadTime;

    public final Handler loadHandler;
    public final Handler refreshHandler;

    // companion object
    @NotNull
    public static final BannerCompanion Companion = new BannerCompanion();

    public BannerManager(boolean isMrec, String s, w config, com.google.android.material.shape.e factory,
            BaseConsentManager consent, io.valnetra.c tracer) {
        this.config = config;
        this.factory = factory;
        this.consent = consent;
        this.tracer = tracer;
        this.adType = isMrec ? AdFormat.BANNER_MREC : AdFormat.BANNER;
        this.networks = new ArrayList<>();
        // Load-timeout tasks run on the looper of the constructing thread, while retry tasks
        // always run on the main looper.
        this.loadHandler = new Handler(Looper.myLooper());
        this.refreshHandler = new Handler(Looper.getMainLooper());
    }

    public final void tryNextNetwork(int i) {
        String netName = networkIndex >= 0 && networkIndex < networks.size()
                ? networks.get(networkIndex)
                : "INVALID";
        timber.log.e.a.getClass();

        // With three networks and networkIndex 2, (2 + 1) % 3 gives 0, which means every network
        // failed in this pass.
        networkIndex = (networkIndex + 1) % networks.size();
        if (networkIndex == 0) {
            failureCount++;
            cancelCallbacks();
            View adContainer = container;
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
            // Once the limit is reached no retry is scheduled; only a later loadBanner call after
            // the long delay resumes loading.
            if (failureCount >= BannerCompanion.MAX_FAILURES) {
                return;
            }
            refreshHandler.removeCallbacksAndMessages(null);
            refreshHandler.postDelayed(new DeferredActionRunnable(this, 2), BannerCompanion.RETRY_SHORT_DELAY);
            return;
        }
        loadBanner();
    }

    public final void cancelCallbacks() {
        refreshHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
    }

    public final void loadBanner() {
        // Drops any pending retry or timeout so a new load never overlaps a stale scheduled one.
        cancelCallbacks();
        if (activity == null || container == null || !active) {
            return;
        }



        if (failureCount >= BannerCompanion.MAX_FAILURES) {
            long currentTime = System.currentTimeMillis();
            long timeDiff = currentTime - lastLoadTime;
            long minutesDiff = TimeUnit.MILLISECONDS.toMinutes(timeDiff);
            // The long delay is in milliseconds and is converted to whole minutes; with 600000 ms
            // the limit is 10, so a 9-minute gap still blocks, while a 10-minute gap resets
            // failureCount and loads.
            if (minutesDiff < BannerCompanion.RETRY_LONG_DELAY / 1000 / 60) {
                timber.log.e.a.getClass();
                return;
            }
            failureCount = 0;
        }

        // Destroy previous banner
        BannerAdapter currentBanner = this.currentBanner;
        if (currentBanner != null) {
            currentBanner.destroy();
        }
        this.currentBanner = null;

        synchronized (this) {
            Activity act = activity;
            ViewGroup viewGroup = container;
            // Checked again under the lock because detach or release may have run since the
            // unlocked check; an empty network list also ends here with networkIndex reset.
            if (act == null || networks.isEmpty() || viewGroup == null || !active) {
                cancelCallbacks();
                networkIndex = 0;
            } else {
                BannerAdapter existingBanner = this.currentBanner;
                if (existingBanner != null) {
                    existingBanner.destroy();
                }
                this.currentBanner = null;

                try {
                    String netName = networks.get(networkIndex);
                    // An IllegalArgumentException thrown while obtaining the adapter is caught
                    // below and handled like a failed load, moving to the next network.
                    BannerAdapter newBanner = config.o(netName, factory);
                    this.currentBanner = newBanner;
                    try {
                        // Track start time
                        lastLoadTime = System.currentTimeMillis();
                        Boolean hasConsent = consent.getStoredConsent();
                        newBanner.load(act, hasConsent, null, new CallbackAdapter(BannerManager.this, 21));
                    } catch (Exception e) {
                        timber.log.e.a.getClass();
                        tryNextNetwork(2);
                    }
                } catch (IllegalArgumentException e) {
                    timber.log.e.a.getClass();
                    tryNextNetwork(2);
                }
            }
        }
        loadHandler.removeCallbacksAndMessages(null);
        // A delayed task is posted after every call that passes the early returns, even when no
        // adapter was created; the next loadBanner or cancelCallbacks removes it.
        loadHandler.postDelayed(new p0(this, 19), com.google.android.material.shape.e.n());
    }

    public final synchronized void attach(ViewGroup container, Activity activity) {
        this.activity = activity;
        this.container = container;
        this.active = true;
        // Refreshing the list first makes each attach start at index 0 with the config's current
        // entries.
        reloadNetworks();
        loadBanner();
    }

    public final synchronized void detach() {
        this.active = false;
        cancelCallbacks();
        this.networkIndex = 0;
        BannerAdapter currentBanner = this.currentBanner;
        if (currentBanner != null) {
            currentBanner.destroy();
        }
        this.currentBanner = null;
    }

    public final void reloadNetworks() {
        networkIndex = 0;
        networks.clear();
        List list;
        synchronized (config) {
            // Only the read of the config's list holds the config's lock; the copy into networks
            // happens after it.
            list = (List) config.g;
        }
        networks.addAll((Collection) list);
    }

    public final synchronized void release() {
        active = false;
        cancelCallbacks();
        BannerAdapter currentBanner = this.currentBanner;
        if (currentBanner != null) {
            currentBanner.destroy();
        }
        this.currentBanner = null;
        networkIndex = 0;
        failureCount = 0;

        ViewGroup viewGroup = container;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        View adContainer = container;
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
        // Dropping the container makes loadBanner return early until attach supplies a new one.
        container = null;
    }
}
