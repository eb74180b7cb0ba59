/*
 * Zero-argument factory whose invoke() returns one dependency chosen by providerId, which is fixed
 * at construction. Most ids read a field of the shared application instance (billing manager,
 * analytics dispatcher, games API) or CountryRadiosApplication's remote config and return it, or
 * null when that field is empty. The other ids create fresh objects such as SessionMappingUtils,
 * UserDataSorter, PlayablesManager, view model factories or UserContentUseCase. Every call
 * re-reads these singletons, so a dependency set after the provider was created is still found.
 */
package com.tordato.countryradios.common.miniplayer;

import androidx.appcompat.app.h0;

import com.garlano.coreprovider.billing.BillingManager;
import com.garlano.gamesapi.GamesApiHolder;
import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.repositories.PodcastRepository;
import com.garlano.ituner.repositories.SessionMappingUtils;
import com.garlano.ituner.repositories.UserDataSorter;
import com.garlano.ituner.repositories.hometabs.HomeTabsRepository;
import com.garlano.ituner.usecases.location.LocationUseCase;
import com.garlano.ituner.usecases.playables.PlayablesManager;
import com.garlano.ituner.usecases.playables.PlayablesUseCase;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;
import com.tordato.countryradios.CountryRadiosApplication;
import com.tordato.countryradios.remoteconfig.RemoteConfigManager;
import com.tordato.countryradios.screens.home.HomeFragment;
import com.tordato.countryradios.screens.home.HomeViewModelFactory;
import com.tordato.countryradios.screens.locals.LocalsViewModelFactory;
import com.tordato.countryradios.screens.main.MainActivity;
import com.tordato.countryradios.screens.player.SlidingPlayerActivity;
import com.tordato.countryradios.screens.player.SlidingPlayerCompanion;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class MiniPlayerDependencyProvider implements Function0 {
   // Selects which dependency invoke() builds or looks up.
   public final int providerId;

   /**
    * Any int is accepted; ids outside 0 to 28 reach the default branch, which returns the
    * analytics dispatcher.
    */
   public MiniPlayerDependencyProvider(int providerId) {
      this.providerId = providerId;
   }

   @Override
   public final Object invoke() {
      // result stays null unless a branch copies a found dependency into it, which is why the
      // lookup branches return null when the application field is empty.
      int providerId = this.providerId;
      // Read for every id, but used only by ids 6, 7 and 23, which wrap it in a new h0.
      LocationUseCase locationUseCase = LocationUseCase.instance;
      AnalyticsDispatcher analyticsDispatcher = null;
      RemoteConfigManager remoteConfig = null;
      HomeTabsRepository homeTabsRepository = null;
      Object result = null;
      switch (providerId) {
         case 0:
            // A fresh SessionMappingUtils per call, as with id 27; nothing is cached between
            // invocations.
            return new SessionMappingUtils();
         case 1:
            {
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               // Returns the application's billing manager, or null when that field is empty; ids
               // 2, 12, 18 and 22 repeat this lookup unchanged.
               BillingManager billingManager = (app == null ? null : app).billingManager;
               return billingManager != null ? billingManager : result;
            }
         case 2:
            {
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               BillingManager billingManager = (app == null ? null : app).billingManager;
               return billingManager != null ? billingManager : result;
            }
         case 3:
            {
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               // Analytics dispatcher lookup with the same null rule; ids 9, 14, 16, 19, 21 and
               // the default branch do the same.
               AnalyticsDispatcher dispatcher = (app == null ? null : app).analyticsManager;
               return dispatcher != null ? dispatcher : result;
            }
         case 4:
            {
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               // Games API lookup with the same null rule; ids 10, 17 and 24 repeat it.
               GamesApiHolder gamesApi = (app == null ? null : app).gamesApi;
               return gamesApi != null ? gamesApi : result;
            }
         case 5:
            // A new UserDataSorter is built per call here and for ids 15, 20 and 26.
            return new UserDataSorter();
         case 6:
            {
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               HomeTabsRepository tabsRepository = (app == null ? null : app).homeTabsRepository;
               // When the application has no tabs repository, homeTabsRepository stays null and
               // the PlayablesManager is built with null.
               if (tabsRepository != null) {
                  homeTabsRepository = tabsRepository;
                  result = homeTabsRepository;
               }
               h0 locationProvider = new h0(locationUseCase);
               return new PlayablesManager(homeTabsRepository, locationProvider);
            }
         case 7:
            {
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               HomeTabsRepository tabsRepository = (app == null ? null : app).homeTabsRepository;
               if (tabsRepository != null) {
                  homeTabsRepository = tabsRepository;
                  result = homeTabsRepository;
               }
               h0 locationProvider = new h0(locationUseCase);
               // Same construction as id 6 but yields a PlayablesUseCase, with its own new h0 over
               // the location use case.
               return new PlayablesUseCase(homeTabsRepository, locationProvider);
            }
         case 8:
            {
               KProperty[] delegatedProperties = HomeFragment.delegatedProperties;
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               HomeTabsRepository tabsRepository = (app == null ? null : app).homeTabsRepository;
               if (tabsRepository == null) {
                  tabsRepository = null;
               }
               CountryRadiosApplication.Companion.getClass();
               CountryRadiosApplication application = CountryRadiosApplication.instance;
               // Reads CountryRadiosApplication's remote config; if it is absent, remoteConfig
               // stays null and the factory receives null for it.
               RemoteConfigManager config = (application == null ? null : application).remoteConfig;
               if (config != null) {
                  remoteConfig = config;
                  result = remoteConfig;
               }
               // The factory's first argument is always true for this id, which is also the id the
               // HomeFragment constructor selects.
               return new HomeViewModelFactory(true, tabsRepository, remoteConfig);
            }
         case 9:
            {
               KProperty[] delegatedProperties = HomeFragment.delegatedProperties;
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               AnalyticsDispatcher dispatcher = (app == null ? null : app).analyticsManager;
               return dispatcher != null ? dispatcher : result;
            }
         case 10:
            {
               KProperty[] delegatedProperties = HomeFragment.delegatedProperties;
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               GamesApiHolder gamesApi = (app == null ? null : app).gamesApi;
               return gamesApi != null ? gamesApi : result;
            }
         case 11:
            return new androidx.loader.app.b(1);
         case 12:
            {
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               BillingManager billingManager = (app == null ? null : app).billingManager;
               return billingManager != null ? billingManager : result;
            }
         case 13:
            {
               CountryRadiosApplication.Companion.getClass();
               CountryRadiosApplication application = CountryRadiosApplication.instance;
               RemoteConfigManager config = (application == null ? null : application).remoteConfig;
               // Remote config lookup returning null when unset; id 25 repeats it.
               return config != null ? config : result;
            }
         case 14:
            {
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               AnalyticsDispatcher dispatcher = (app == null ? null : app).analyticsManager;
               return dispatcher != null ? dispatcher : result;
            }
         case 15:
            return new UserDataSorter();
         case 16:
            {
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               AnalyticsDispatcher dispatcher = (app == null ? null : app).analyticsManager;
               return dispatcher != null ? dispatcher : result;
            }
         case 17:
            {
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               GamesApiHolder gamesApi = (app == null ? null : app).gamesApi;
               return gamesApi != null ? gamesApi : result;
            }
         case 18:
            {
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               BillingManager billingManager = (app == null ? null : app).billingManager;
               return billingManager != null ? billingManager : result;
            }
         case 19:
            {
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               AnalyticsDispatcher dispatcher = (app == null ? null : app).analyticsManager;
               return dispatcher != null ? dispatcher : result;
            }
         case 20:
            return new UserDataSorter();
         case 21:
            {
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               AnalyticsDispatcher dispatcher = (app == null ? null : app).analyticsManager;
               return dispatcher != null ? dispatcher : result;
            }
         case 22:
            {
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               BillingManager billingManager = (app == null ? null : app).billingManager;
               return billingManager != null ? billingManager : result;
            }
         case 23:
            {
               h0 locationProvider = new h0(locationUseCase);
               // A new h0 over the shared LocationUseCase instance is passed on each call, with a
               // fixed second argument of 0.
               return new LocalsViewModelFactory(locationProvider, 0);
            }
         case 24:
            {
               int requestCode = MainActivity.requestCode;
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               GamesApiHolder gamesApi = (app == null ? null : app).gamesApi;
               return gamesApi != null ? gamesApi : result;
            }
         case 25:
            {
               int requestCode = MainActivity.requestCode;
               CountryRadiosApplication.Companion.getClass();
               CountryRadiosApplication application = CountryRadiosApplication.instance;
               RemoteConfigManager config = (application == null ? null : application).remoteConfig;
               return config != null ? config : result;
            }
         case 26:
            return new UserDataSorter();
         case 27:
            {
               SlidingPlayerCompanion companion = SlidingPlayerActivity.Companion;
               return new SessionMappingUtils();
            }
         case 28:
            {
               SlidingPlayerCompanion companion = SlidingPlayerActivity.Companion;
               UserDataSorter userDataSorter = new UserDataSorter();
               PodcastRepository podcastRepository = PodcastRepository.instance;
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               AnalyticsDispatcher dispatcher = (app == null ? null : app).analyticsManager;
               if (dispatcher != null) {
                  analyticsDispatcher = dispatcher;
                  result = analyticsDispatcher;
               }
               // Each call gives the use case its own new UserDataSorter; the analytics dispatcher
               // is passed as null when the application lacks one.
               return new UserContentUseCase(userDataSorter, analyticsDispatcher);
            }
         default:
            {
               // Reached by every id not listed, including negatives and values above 28; it
               // returns the analytics dispatcher or null.
               SlidingPlayerCompanion companion = SlidingPlayerActivity.Companion;
               ObfuscatedApplicationBase.Companion.getClass();
               ObfuscatedApplicationBase app = ObfuscatedApplicationBase.instance;
               AnalyticsDispatcher dispatcher = (app == null ? null : app).analyticsManager;
               return dispatcher != null ? dispatcher : result;
            }
      }
   }

   // Builds the home screen's view model factory.
   public MiniPlayerDependencyProvider(HomeFragment fragment) {
      // Fixing id 8 means every invoke() builds a new HomeViewModelFactory from the current tabs
      // repository and remote config.
      this.providerId = 8;
   }
}
