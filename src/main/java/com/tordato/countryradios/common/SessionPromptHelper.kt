/*
 * Decides whether a first-session home screen may autoplay its top station, and whether to offer
 * adding a station to favorites, then emits the matching snackbar event or dialog.
 * handleSessionStart checks eligibility, takes the first top radio, waits for the view to be
 * resumed and hands off to showAutoplayComplete, which checks again and returns a new
 * HomeTopStationsAutoplayState. Eligibility combines an in-memory flag, the region string, the
 * tracker's session count and a remote-config flag read on the IO dispatcher.
 * showFavoriteAddPrompt registers a fragment result listener before showing the dialog and removes
 * it if nothing was shown.
 */
package com.tordato.countryradios.common

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import com.garlano.ituner.usagetracker.UsageTracker
import com.garlano.mytuner.dataprovider.db.objects.MediaItem
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.tordato.countryradios.base.ui.SnackbarDialogHelper
import com.tordato.countryradios.screens.main.AutoPlayFirstSession
import com.tordato.countryradios.screens.main.MainScreenActionHandler
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.radios.egypt.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SessionPromptHelper {

    suspend fun handleSessionStart(
        context: Context,
        viewLifecycleOwner: LifecycleOwner,
        usageTracker: UsageTracker,
        viewModel: MainViewModel,
        region: String?,
        topRadios: List<MediaItem>,
        autoplayState: HomeTopStationsAutoplayState,
    ): HomeTopStationsAutoplayState {
        val eligible = checkRegionalEligibility(context, usageTracker, region, autoplayState.dispatchedInMemory)
        if (!eligible) return autoplayState
        // An empty station list leaves the state unchanged, so no autoplay happens.
        val radio = topRadios.firstOrNull() ?: return autoplayState
        // Wait until the view is resumed before dispatching the autoplay
        viewLifecycleOwner.lifecycle.withResumed { }
        // Eligibility is checked again inside, after the wait for the resumed state.
        return showAutoplayComplete(
            context = context,
            usageTracker = usageTracker,
            viewModel = viewModel,
            region = region,
            firstRadio = radio,
            autoplayState = autoplayState
        )
    }

    suspend fun showAutoplayComplete(
        context: Context,
        usageTracker: UsageTracker,
        viewModel: MainViewModel,
        region: String?,
        firstRadio: MediaItem,
        autoplayState: HomeTopStationsAutoplayState,
    ): HomeTopStationsAutoplayState {
        // A true dispatchedInMemory stops the flow here, so a state returned from an earlier run
        // blocks a repeat.
        if (!checkRegionalEligibility(context, usageTracker, region, autoplayState.dispatchedInMemory)) {
            return autoplayState
        }

        _COROUTINE.a.B(context, R.string.first_session_home_autoplay_complete, true)
        // Posting to the main looper delivers the event on the main thread after this function has
        // returned.
        android.os.Handler(android.os.Looper.getMainLooper()).post { viewModel.snackbarEventsSource.setValue(AutoPlayFirstSession(firstRadio)) }
        // A new state object is returned and the passed one is left untouched, so the caller must
        // keep the result for later calls.
        return HomeTopStationsAutoplayState(true)
    }

    suspend fun showFavoriteAddPrompt(
        context: Context,
        usageTracker: UsageTracker,
        mediaItem: MediaItem,
        favoritePromptEligibleSessions: Set<Int>,
        viewLifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        actionHandler: MainScreenActionHandler,
    ): Boolean {
        // Only Radio items can get the prompt; any other MediaItem returns false.
        val radio = mediaItem as? Radio ?: return false
        val hasFavoriteActionAvailable = isFavoriteEligible(
            usageTracker = usageTracker,
            radio = radio,
            favoritePromptEligibleSessions = favoritePromptEligibleSessions
        )
        if (!hasFavoriteActionAvailable) return false

        // The listener is set before the dialog is shown so that an answer cannot be missed. It is
        // bound to viewLifecycleOwner, and registering again under the same key replaces the
        // previous listener.
        fragmentManager.setFragmentResultListener(
            "SnackbarDialogFragment.RESULT", viewLifecycleOwner
        ) { _, bundle ->
            val result = bundle.getBoolean(SnackbarDialogHelper.BUNDLE_KEY_RESULT, false)
            // A missing result key reads as false, so nothing is added.
            if (result) actionHandler.onAddStationToFavorites(radio)
        }

        val theMessage = context.getString(R.string.TRANS_FAVORITE_ADD_PROMPT, radio.entity.name)
        val cancelText = context.getString(R.string.TRANS_LOGOUT_CONFIRMATION_YES)
        val okText = context.getString(R.string.TRANS_LOGOUT_CONFIRMATION_NO)

        val shown = SnackbarDialogHelper.show(fragmentManager, theMessage, cancelText, okText)
        if (!shown) {
            // No dialog, no answer: the listener registered above goes.
            fragmentManager.clearFragmentResultListener("SnackbarDialogFragment.RESULT")
        }
        return shown
    }

    suspend fun isCountryTopEligible(context: Context, usageTracker: UsageTracker): Boolean {
        val sessionsCount = usageTracker.getSessionsCount()
        val useMockup = withContext(Dispatchers.IO) {
            RemoteConfig.get(context).getBoolean(RemoteConfig.RC_KEY_HOME_AUTOPLAY_USE_MOCKUP)
        }
        // For example, session count 1 with the mockup flag off gives true, while count 2, or any
        // count with the flag on, gives false.
        return (sessionsCount <= 1) && !useMockup
    }

    suspend fun checkRegionalEligibility(
        context: Context,
        usageTracker: UsageTracker,
        region: String?,
        dispatchedInMemory: Boolean,
    ): Boolean {
        if (dispatchedInMemory) return false
        // Only these two exact strings pass; a null region fails.
        if (region != "REGIONAL_APP_COUNTRY_TOP" && region != "COUNTRY_TOP") return false
        return isCountryTopEligible(context, usageTracker)
    }

    suspend fun isFavoriteEligible(
        usageTracker: UsageTracker,
        radio: Radio?,
        favoritePromptEligibleSessions: Set<Int>,
    ): Boolean {
        if (radio == null) return false
        val sessionsCount = usageTracker.getSessionsCount()
        // For example, with the set {3, 5}, session 3 goes on to the favorite check and session 4
        // returns false.
        if (!favoritePromptEligibleSessions.contains(sessionsCount)) return false
        // Only stations not yet in favorites are prompted.
        val isFavorite = withContext(Dispatchers.IO) { radio.isFavorite() }
        return !isFavorite
    }
}
