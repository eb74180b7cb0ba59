/*
 * Runs one main-screen action per instance, picked at construction by an integer code and started
 * by calling the instance with one argument. Codes 0 to 3 switch the bottom navigation tab. Code 4
 * reads the argument as a MainState: it opens search, opens a podcast's detail screen, or starts
 * playback through the cast manager's media controller. Any other code reads the argument as a
 * Radio and opens it through the view model's deeplink path. Both playback paths set the
 * activity's isAutoPlaying flag before asking the controller to play.
 */
package com.tordato.countryradios.screens.main

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.garlano.ituner.BaseApplication
import com.garlano.ituner.managers.analytics.events.FirstClickSearch
import com.garlano.ituner.managers.analytics.events.FirstSessionAnyClick
import com.garlano.ituner.managers.analytics.events.SearchSource
import com.garlano.mytuner.dataprovider.db.objects.BaseMediaItem
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.tordato.countryradios.Defaults
import com.tordato.radios.egypt.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Extends Function1 so an instance can be passed wherever a one-argument callback is expected;
 * actionType never changes, so each instance always runs the same branch.
 */
class MainScreenActionHandler(
    private val activity: MainActivity,
    private val actionType: Int
) : Function1<Any?, Unit> {

    /** The favourite prompt's yes: the station joins the user's favourites. */
    fun onAddStationToFavorites(radio: Radio) {
        // Passes true as the third RadioDeeplinkInfo argument, where the fallback branch of invoke
        // passes false for the same radio.
        activity.mainViewModel.addRadioToFavorites(RadioDeeplinkInfo(radio.id, radio.entity.name, true, radio))
    }

    /**
     * What arg must be depends on actionType: it is ignored for 0 to 3, must be a MainState for 4
     * and a Radio for any other code; a wrong type throws ClassCastException at the unchecked
     * cast.
     */
    override fun invoke(arg: Any?) {
        when (actionType) {
            // Each of the four tab codes casts bottomNavigation to BottomNavigationView, which
            // throws if the binding holds another view type.
            0 -> {
                (activity.binding.bottomNavigation as com.google.android.material.bottomnavigation.BottomNavigationView).selectedItemId = R.id.tab_podcasts
            }
            1 -> {
                (activity.binding.bottomNavigation as com.google.android.material.bottomnavigation.BottomNavigationView).selectedItemId = R.id.tab_world
            }
            2 -> {
                (activity.binding.bottomNavigation as com.google.android.material.bottomnavigation.BottomNavigationView).selectedItemId = R.id.tab_favorites
            }
            3 -> {
                (activity.binding.bottomNavigation as com.google.android.material.bottomnavigation.BottomNavigationView).selectedItemId = R.id.tab_preferences
            }
            4 -> {
                val event = arg as MainState
                when (event) {
                    OpenSearch -> {
                        val usageTracker = BaseApplication.instance.usageTracker
                        // Only clicks made during the first session are reported
                        if (usageTracker.sessionsCount <= 1) {
                            // FirstSessionAnyClick is sent at most once, but FirstClickSearch is
                            // sent on every search click in the first session: three searches send
                            // one and three events respectively.
                            if (!usageTracker.isFirstClickComplete()) {
                                usageTracker.markFirstClickComplete()
                                activity.analyticsManager.dispatchEvent(FirstSessionAnyClick(SearchSource))
                            }
                            activity.analyticsManager.dispatchEvent(FirstClickSearch(SearchSource))
                        }
                        timber.log.d.o(activity).navigate(Defaults.actionToSearchFragment())
                    }
                    is ClickedItem -> {
                        val item = event.item
                        // Podcast is tested first, so a podcast opens its detail screen and never
                        // reaches the playback branch.
                        if (item is Podcast) {
                            val podcast = item
                            timber.log.d.o(activity).navigate(Defaults.actionToPodcastDetailFragment(podcast))
                        } else if (item is BaseMediaItem) {
                            val mediaItem = item

                            // Only radios are stored as recent; the save is launched without
                            // waiting, so playback starts at once and the save is cancelled with
                            // the activity's lifecycle.
                            val radio = mediaItem as? Radio
                            if (radio != null) {
                                activity.lifecycleScope.launch {
                                    activity.saveRecentRadio(radio)
                                }
                            }

                            val mediaController = activity.castManager.mediaController
                            // With no controller connected, the click only saves the recent radio
                            // and starts no playback.
                            if (mediaController != null) {
                                val transportControls = mediaController.transportControls
                                // False marks this playback as user-started, while the
                                // first-session autoplay below sets true.
                                activity.isAutoPlaying = false
                                val extras = Bundle(1).apply {
                                    putString("tordato.STATISTICS", event.statisticsOpenSource)
                                }
                                transportControls.playFromMediaId(mediaItem.mediaID, extras)
                                kotlin.jvm.a.s(true, true, true)
                            }
                        }
                    }
                    is AutoPlayFirstSession -> {
                        val item = event.item
                        if (item is BaseMediaItem) {
                            val mediaController = activity.castManager.mediaController
                            if (mediaController != null) {
                                val transportControls = mediaController.transportControls
                                activity.isAutoPlaying = true
                                // Unlike a click, autoplay sends a fixed statistics label and also
                                // asks for a target volume of 0.5.
                                val extras = Bundle(2).apply {
                                    putString("tordato.STATISTICS", "AUTO_PLAY_FIRST_SESSION")
                                    putFloat("tordato.TARGET_VOLUME", 0.5f)
                                }
                                transportControls.playFromMediaId(item.mediaID, extras)
                            }
                        }
                    }
                    is TooltipHighlightHomeTab, is DeeplinkSelectHomeTab -> {
                        // No-op
                    }
                }
            }
            else -> {
                val radio = arg as Radio
                val mainViewModel = activity.mainViewModel
                val deeplinkInfo = RadioDeeplinkInfo(radio.id, radio.entity.name, false, radio)
                // Runs on the IO dispatcher inside viewModelScope, so the call is not tied to the
                // activity's lifecycle.
                mainViewModel.viewModelScope.launch(Dispatchers.IO) {
                    mainViewModel.openRadioDeeplink(deeplinkInfo)
                }
            }
        }
    }
}
