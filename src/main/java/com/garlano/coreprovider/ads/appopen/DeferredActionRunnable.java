/*
 * Runs one of many deferred actions chosen by an int kind, each on a target object whose type the
 * kind fixes; AppOpenManager, for one, posts kind 0 on its Handler as a timed retry. run casts the
 * target to the type for its kind and takes a single step on it: tearing down or reloading
 * banners, ending a cast session, saving consent, passing the target to an ad SDK helper,
 * refreshing a screen's data or views, or firing a timer task. A kind paired with the wrong target
 * type fails with a ClassCastException when it runs.
 */
package com.garlano.coreprovider.ads.appopen;

import android.text.Editable;
import android.text.Layout;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.b1;

import com.garlano.coreprovider.cast.CastManager;
import com.garlano.coreprovider.ads.banners.AdMobBanner;
import com.garlano.coreprovider.ads.banners.BannerManager;
import com.garlano.coreprovider.ads.banners.CloudXBannerAd;
import com.garlano.ituner.ObfuscatedApplicationBase;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.tordato.countryradios.common.miniplayer.MiniPlayer2026Controller;
import com.tordato.countryradios.common.miniplayer.MiniPlayer2026View;
import com.tordato.countryradios.databinding.CrFragmentPodcastEpisodeDetailBinding;
import com.tordato.countryradios.screens.favoritesrecents.MediaFileCacheCoroutine;
import com.tordato.countryradios.screens.home.nearme.NearMeFragment;
import com.tordato.countryradios.screens.home.recents.RecentsFragment2;
import com.tordato.countryradios.screens.home.recents.RecentsViewModel;
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemFragment;
import com.tordato.countryradios.screens.main.MainActivity;
import com.tordato.countryradios.screens.main.MainActivityStartupCoroutine;
import com.tordato.countryradios.screens.player.SlidingPlayerActivity;
import com.tordato.countryradios.screens.podcasts.PodcastDetailViewModel;
import com.tordato.countryradios.screens.podcasts.PodcastEpisodeClickListener;
import com.tordato.countryradios.screens.podcasts.PodcastEpisodeDetailFragment;
import com.tordato.countryradios.screens.podcasts.PodcastsFragment;
import com.tordato.countryradios.screens.preferences.PreferencesFragment;
import com.tordato.countryradios.screens.regions.detail.RegionDetailFragment;
import com.tordato.countryradios.screens.search.SearchFragment;
import com.tordato.countryradios.screens.world.WorldPlayablesFragment;
import com.tordato.countryradios.screens.world.WorldPlayablesViewModel;
import com.tordato.countryradios.screens.world.filterlist.WorldPlayablesFilterListFragment;
import com.obrazo.sdk.shortformvideo.listeners.ShortFormVideoPlayerListener;
import com.obrazo.sdk.speedtestvideo.SimpleTimer;
import com.obrazo.sdk.speedtestvideo.SimpleTimerImpl;
import com.obrazo.sdk.speedtestvideo.TimerTicker;
import com.google.android.gms.ads.BaseAdView;

import io.cloudx.sdk.CloudXAdView;

import java.util.Set;

import kotlin.text.o;

import kotlinx.coroutines.e0;

/**
 * A fixed pair of kind and target; run reads both and keeps nothing between runs.
 */
public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Main constructor; the kind selects the case that run takes.
     */
    public DeferredActionRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Same as the main constructor with the arguments swapped, the form AppOpenManager uses with
     * (this, 0).
     */
    public DeferredActionRunnable(Object obj, int i) {
        this(i, obj);
    }

    /**
     * Always builds kind 27 on the given player; the string argument is not stored.
     */
    public DeferredActionRunnable(com.obrazo.sdk.shortformvideo.player.WebViewShortFormVideoPlayer client, String str) {
        this.kind = 27;
        this.target = client;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Does nothing once the manager is disabled. Under the manager's lock it clears the
            // held ad and sets the state to off, so prepareAd's switch goes straight to a new
            // load. Setting lastShownTimeMillis to zero makes the four-hour check in prepareAd's
            // loaded branch fail afterwards.
            case 0:
                AppOpenManager appOpenManager = (AppOpenManager) obj;
                if (appOpenManager.enabled) {
                    synchronized (appOpenManager) {
                        AppOpenCallbacks appOpenCallbacks = appOpenManager.currentAd;
                        if (appOpenCallbacks != null) {
                            AdMobAppOpen adMobAppOpen = (AdMobAppOpen) appOpenCallbacks;
                            adMobAppOpen.appOpenAd = null;
                            adMobAppOpen.isLoading = false;
                        }
                        appOpenManager.adState = 1;
                        appOpenManager.lastShownTimeMillis = 0L;
                        appOpenManager.prepareAd();
                    }
                    return;
                }
                return;
            case 1:
                // Destroys the AdMob view if one is set, and clears the reference so the view is
                // not destroyed again or reused.
                AdMobBanner adMobBanner = (AdMobBanner) obj;
                BaseAdView baseAdView = adMobBanner.getAdView();
                if (baseAdView != null) {
                    baseAdView.destroy();
                }
                adMobBanner.setAdView(null);
                return;
            case 2:
                BannerManager bannerManager = (BannerManager) obj;
                bannerManager.reloadNetworks();
                bannerManager.loadBanner();
                return;
            case 3:
                // Same teardown as kind 1, but for a CloudX banner, whose view field is cast to
                // CloudXAdView.
                CloudXBannerAd cloudXBannerAd = (CloudXBannerAd) obj;
                CloudXAdView cloudXAdView = (CloudXAdView) cloudXBannerAd.view;
                if (cloudXAdView != null) {
                    cloudXAdView.destroy();
                }
                cloudXBannerAd.view = null;
                return;
            case 4:
                CastManager castManager = (CastManager) obj;
                // Acts only when cast is available; the true argument asks the Cast SDK to stop
                // casting on the receiver as the session ends.
                if (castManager.castAvailable) {
                    castManager.castContext.getSessionManager().endCurrentSession(true);
                }
                return;
            case 5:
                ((ObfuscatedApplicationBase) obj).consentManager.saveConsent(true);
                return;
            // Kinds 6 to 12 only pass the target to a static method of an AppLovin class.
            case 6:
                AppLovinFullscreenActivity.d((AppLovinFullscreenActivity) obj);
                return;
            case 7:
                MessagingServiceImpl.d((CommunicatorMessageImpl) obj);
                return;
            case 8:
                com.applovin.impl.sdk.b.a((com.applovin.impl.sdk.b) obj);
                return;
            case 9:
                com.applovin.impl.sdk.g.a((com.applovin.impl.sdk.g) obj);
                return;
            case 10:
                com.applovin.impl.sdk.network.b.d((com.applovin.impl.sdk.network.b) obj);
                return;
            case 11:
                MaxNativeAdView.c((MaxNativeAdView) obj);
                return;
            case 12:
                MaxAdPlacer.c((MaxAdPlacer) obj);
                return;
            case 13:
                com.bumptech.glide.d.n(5, (FrameLayout) ((MiniPlayer2026View) obj).binding.rootLayout);
                return;
            case 14:
                ((MiniPlayer2026Controller) obj).updateButtonVisibility();
                return;
            case 15:
                // Passes the current location-permission result so the view model loads items that
                // match it.
                NearMeFragment nearMeFragment = (NearMeFragment) obj;
                nearMeFragment.getNearMeViewModel().loadItems(nearMeFragment.hasLocationPermission());
                return;
            case 16:
                ((RecentsViewModel) ((RecentsFragment2) obj).tabsViewModel.getValue()).loadRecents();
                return;
            case 17:
                ((HomeTabItemFragment) obj).getViewModel().loadItems();
                return;
            case 18:
                MainActivity mainActivity = (MainActivity) obj;
                // Starts MainActivityStartupCoroutine with argument 1 through e0.D, on the scope
                // that b1.d gives for the activity.
                e0.D(b1.d(mainActivity), null, null, new MainActivityStartupCoroutine(mainActivity, 1), 3);
                return;
            case 19:
                ((SlidingPlayerActivity) obj).recreate();
                return;
            case 20:
                PodcastEpisodeDetailFragment podcastEpisodeDetailFragment = (PodcastEpisodeDetailFragment) obj;
                // The binding can be null, in which case nothing happens.
                CrFragmentPodcastEpisodeDetailBinding podcastEpisodeDetailBinding = podcastEpisodeDetailFragment._binding;
                if (podcastEpisodeDetailBinding != null) {
                    // A TextView has no Layout until it has been laid out; until then the button
                    // is left as it is.
                    Layout layout = podcastEpisodeDetailBinding.episodeDescription.getLayout();
                    // The button is shown only when the last visible line of the description is
                    // ellipsized, meaning the text was cut off.
                    if (layout != null && layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                        podcastEpisodeDetailBinding.showMoreButton.setVisibility(View.VISIBLE);
                        podcastEpisodeDetailBinding.showMoreButton.setOnClickListener(new PodcastEpisodeClickListener(podcastEpisodeDetailFragment, 5));
                        return;
                    }
                    return;
                }
                return;
            case 21:
                PodcastsFragment podcastsFragment = (PodcastsFragment) obj;
                podcastsFragment.getPodcastsViewModel().loadPodcasts();
                return;
            case 22:
                PreferencesFragment preferencesFragment = (PreferencesFragment) obj;
                preferencesFragment.updateAppVersionAndPro();
                return;
            case 23:
                ((RegionDetailFragment) obj).loadRadios();
                return;
            case 24:
                SearchFragment searchFragment = (SearchFragment) obj;
                // Searches only when the field holds text for which o.g0 is false; null text or a
                // failing check does nothing.
                Editable text = searchFragment.getBinding().searchInputLayout.getEditText().getText();
                if (text != null) {
                    String query = text.toString();
                    if (query != null && !o.g0(query)) {
                        searchFragment.getViewModel().search(query, true);
                    }
                }
                return;
            case 25:
                WorldPlayablesFragment worldPlayablesFragment = (WorldPlayablesFragment) obj;
                WorldPlayablesViewModel worldViewModel = (WorldPlayablesViewModel) worldPlayablesFragment.getPlayablesViewModel().getValue();
                // Starts coil.disk.e for the view model through e0.D, on the scope that b1.f gives
                // and on the dispatcher kotlinx.coroutines.scheduling.d.c.
                e0.D(b1.f(worldViewModel), kotlinx.coroutines.scheduling.d.c, null, new coil.disk.e(worldViewModel, null, 17), 2);
                return;
            case 26:
                ((WorldPlayablesFilterListFragment) obj).reloadData();
                return;
            case 27:
                for (ShortFormVideoPlayerListener listener : ((com.obrazo.sdk.shortformvideo.player.WebViewShortFormVideoPlayer) obj).getListeners()) {
                    listener.getClass();
                }
                return;
            // Completes only from the Active state; any other state is left alone. The timer's
            // own task fires the callback at most once and marks the timer Completed.
            case 28:
                SimpleTimerImpl simpleTimerImpl = (SimpleTimerImpl) obj;
                if (simpleTimerImpl.getState() == SimpleTimer.State.Active) {
                    simpleTimerImpl.getPendingTask().run();
                }
                return;
            // Reached by every kind not listed above, not by one value alone, so any such kind
            // needs a TimerTicker.Impl target.
            default:
                // The ticker's own tick: while scheduled it calls the listener and reposts itself.
                ((TimerTicker.Impl) obj).getTickRunnable().run();
                return;
        }
    }
}
