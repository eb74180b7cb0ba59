/*
 * Picks the remote-configured tooltip whose session number equals the app's current session count
 * and shows it at most once. The match is found on Dispatchers.IO. The UI work then moves to
 * Dispatchers.Main, where the "SHOWED_UP" + preferenceName counter in BalloonPersistence's shared
 * preferences is checked again before anything is shown. Depending on the screen type, it either
 * switches to the home tab and posts a TooltipHighlightHomeTab action to the activity's view
 * model, or shows a balloon anchored at a bottom-navigation tab and posts BalloonConfirmed when
 * the balloon's callback fires. coroutineScope makes the suspend call return only after both
 * launched jobs finish.
 */
package com.tordato.countryradios.screens.common.tooltips

import android.view.View

import com.garlano.ituner.MyApplication
import com.tordato.countryradios.remoteconfig.CountryRadiosUIRemoteConfig
import com.tordato.countryradios.screens.common.tooltips.parsing.TooltipData
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.main.MainActivityViewModel.UserAction
import com.tordato.radios.egypt.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.skydoves.balloon.BalloonPersistence

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object TooltipNavigation {

    /**
     * activity.binding must be non-null when the Main block runs. Its regionStationsCount view is
     * cast to the BottomNavigationView that holds the tabs.
     */
    suspend fun verifySessionTooltip(remoteConfig: CountryRadiosUIRemoteConfig, activity: MainActivity) {
        coroutineScope {
            launch(Dispatchers.IO) {

                val app = MyApplication.getInstance()

                val sessionsCount = app.appUsageTrackerModule.sessionsCount

                // When several entries share the session number, firstOrNull takes the first in
                // list order. When none match, nothing happens.
                val tooltips = remoteConfig.getTooltipsData()

                // Check if there is a tooltip to show for actual session number
                tooltips.firstOrNull { it.showOnSessionNumber == sessionsCount }?.let { tooltipData ->
                    val preference = tooltipData.preferenceName

                    // The returned instance is ignored. The call is there so
                    // sharedPreferenceManager is set before the !! read below.
                    BalloonPersistence.getInstance(activity.applicationContext)
                    // For a preferenceName of "podcasts", the key is "SHOWED_UPpodcasts". A
                    // missing key reads as 0, meaning the tooltip has never been shown.
                    val showedUp = BalloonPersistence.sharedPreferenceManager!!.getInt("SHOWED_UP$preference", 0)
                    if (showedUp < 1) {
                        // A child of the IO job, so UI views are touched only on the main thread.
                        launch(Dispatchers.Main) {
                            // the tooltip may have been shown in the meantime
                            BalloonPersistence.getInstance(activity.applicationContext)
                            if (BalloonPersistence.sharedPreferenceManager!!.getInt("SHOWED_UP$preference", 0) >= 1) {
                                return@launch
                            }

                            // HighlightHomeTab is matched by type. The other three branches
                            // compare against single objects by equality. Any other screen type
                            // shows nothing.
                            when (val screenType = tooltipData.screenType) {
                                is TooltipData.HighlightHomeTab -> {
                                    // ensures home screen is opened and highlights given tab
                                    if ((activity.binding!!.regionStationsCount as BottomNavigationView).selectedItemId != R.id.tab_home)
                                        (activity.binding!!.regionStationsCount as BottomNavigationView).selectedItemId = R.id.tab_home

                                    // The tab is switched first, so the home screen is selected
                                    // when the posted action is observed.
                                    activity.viewModel.mutableUserActions.postValue(
                                        UserAction.TooltipHighlightHomeTab(
                                            message = tooltipData.message,
                                            screenType = screenType,
                                            preferenceName = preference
                                        )
                                    )
                                }
                                FavoritesTooltipData -> {
                                    // The flag is read at display time from the default
                                    // FirebaseRemoteConfig instance. It decides between a
                                    // favorites-tab balloon and a home-tab highlight.
                                    if (FirebaseRemoteConfig.getInstance().getBoolean("BETA_REGIONALS_ENABLED")) {
                                        // ensures FAVORITES tab exists
                                        val favoritesTab = (activity.binding!!.regionStationsCount as BottomNavigationView).findViewById<View>(R.id.tab_favorites)
                                        // If the menu has no favorites item, nothing is shown.
                                        favoritesTab ?: return@launch
                                        showTooltip(
                                            activity,
                                            tooltipData.message,
                                            R.drawable.icon_favorites_white,
                                            favoritesTab,
                                            preference
                                        ) {
                                            // The balloon callback's argument is passed straight
                                            // into BalloonConfirmed.
                                            activity.viewModel.mutableUserActions.postValue(
                                                UserAction.BalloonConfirmed(it)
                                            )
                                        }
                                    } else {
                                        // ensures home screen is opened and highlights given tab
                                        if ((activity.binding!!.regionStationsCount as BottomNavigationView).selectedItemId != R.id.tab_home) {
                                            (activity.binding!!.regionStationsCount as BottomNavigationView).selectedItemId = R.id.tab_home
                                        }
                                        // Here a new HighlightHomeTab("FAVORITES", null, null)
                                        // replaces the tooltip's own screen type.
                                        activity.viewModel.mutableUserActions.postValue(
                                            UserAction.TooltipHighlightHomeTab(
                                                message = tooltipData.message,
                                                screenType = TooltipData.HighlightHomeTab("FAVORITES", null, null),
                                                preferenceName = preference
                                            )
                                        )
                                    }
                                }
                                PodcastsTooltipData -> {
                                    // ensures PODCASTS tab exists
                                    val podcastsTab = (activity.binding!!.regionStationsCount as BottomNavigationView).findViewById<View>(R.id.tab_podcasts)
                                    // Without a podcasts item in the menu, the block returns and
                                    // no balloon is shown.
                                    podcastsTab ?: return@launch
                                    showTooltip(
                                        activity,
                                        tooltipData.message,
                                        R.drawable.icon_podcasts_white,
                                        podcastsTab,
                                        preference
                                    ) {
                                        activity.viewModel.mutableUserActions.postValue(
                                            UserAction.BalloonConfirmed(it)
                                        )
                                    }
                                }
                                SettingsTooltipData -> {
                                    // ensures PREFERENCES tab exists
                                    val settingsTab = (activity.binding!!.regionStationsCount as BottomNavigationView).findViewById<View>(R.id.tab_preferences)
                                    // Same as the podcasts case, but anchored at the preferences
                                    // tab with the settings icon.
                                    settingsTab ?: return@launch
                                    showTooltip(
                                        activity,
                                        tooltipData.message,
                                        R.drawable.icon_settings_white,
                                        settingsTab,
                                        preference
                                    ) {
                                        activity.viewModel.mutableUserActions.postValue(
                                            UserAction.BalloonConfirmed(it)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
