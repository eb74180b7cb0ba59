/*
 * Bundles sixteen collaborators into final fields so they can be passed as one object. The
 * constructor only stores each argument and performs no checks, so null arguments are kept as
 * given.
 */
package com.cyleren;

public final class ServiceDependencies {
    public final com.google.android.exoplayer2.analytics.b eventTracker;
    public final androidx.core.view.d viewLifecycle;
    public final TelephonyStateFactory prefs;
    public final ConfigStore repository;
    public final com.google.android.exoplayer2.util.g clock;
    /**
     * analytics and eventTracker share a type but are the 5th and 14th constructor arguments, so
     * swapping them still compiles; playerRepo and favoriteRepo (6th and 10th) are the same case.
     */
    public final com.google.android.exoplayer2.analytics.b analytics;
    public final ResourceHolder playerRepo;
    public final MultiTaskHandler configProvider;
    public final androidx.compose.animation.core.e1 animationState;
    public final AdSdkRegistry connectivityRepo;
    public final ResourceHolder favoriteRepo;
    public final Navigator navigator;
    public final com.tordato.countryradios.screens.reorderfavorites.JobFactory reorderManager;
    public final androidx.compose.runtime.o1 stateStore;
    public final com.tordato.countryradios.screens.podcasts.WeakCastListener podcastManager;
    public final com.garlano.ituner.media.player.cast.CastManager castManager;

    /**
     * Field names do not follow argument types: prefs holds the TelephonyStateFactory,
     * connectivityRepo the AdSdkRegistry, and reorderManager the JobFactory.
     */
    public ServiceDependencies(androidx.core.view.d viewLifecycle, TelephonyStateFactory telephonyStateFactory, ConfigStore configStore, com.google.android.exoplayer2.util.g clock, com.google.android.exoplayer2.analytics.b analytics, ResourceHolder playerRepo, MultiTaskHandler multiTaskHandler, androidx.compose.animation.core.e1 animationState, AdSdkRegistry adSdkRegistry, ResourceHolder favoriteRepo, Navigator navigator, com.tordato.countryradios.screens.reorderfavorites.JobFactory jobFactory, androidx.compose.runtime.o1 stateStore, com.google.android.exoplayer2.analytics.b eventTracker, com.tordato.countryradios.screens.podcasts.WeakCastListener weakCastListener, com.garlano.ituner.media.player.cast.CastManager castManager) {
        this.viewLifecycle = viewLifecycle;
        this.prefs = telephonyStateFactory;
        this.repository = configStore;
        this.clock = clock;
        this.analytics = analytics;
        this.playerRepo = playerRepo;
        this.configProvider = multiTaskHandler;
        this.animationState = animationState;
        this.connectivityRepo = adSdkRegistry;
        this.favoriteRepo = favoriteRepo;
        this.navigator = navigator;
        this.reorderManager = jobFactory;
        this.stateStore = stateStore;
        this.eventTracker = eventTracker;
        this.podcastManager = weakCastListener;
        this.castManager = castManager;
    }
}
