package com.tordato.countryradios.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.h0
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.repositories.UserDataSorter
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.ituner.usecases.playables.PlayablesManager
import com.garlano.ituner.usecases.playables.PlayablesUseCase
import com.garlano.ituner.usecases.playables.suggestions.SuggestionsFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

class AppNotificationsAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        when (intent.action) {
            "com.tordato.recentcontent.ACTION_SHOW_SUGGESTIONS" -> {
                val pending: PendingResult = goAsync()
                val scope = CoroutineScope(SupervisorJob())
                scope.launch(Dispatchers.IO) {
                    try {
                        val facade = createSuggestionsUseCase()
                        showSuggestionsNotification(facade)
                    } catch (e: Exception) {
                        Timber.e(e, "Error showing suggestions notification")
                    } finally {
                        pending.finish()
                        scope.cancel()
                    }
                }
            }
        }
    }

    private fun createSuggestionsUseCase(): SuggestionsFacade {
        val homeTabsRepository = ObfuscatedApplicationBase.instance.homeTabsRepository
        val locationUseCase = h0(LocationUseCase.instance)
        return SuggestionsFacade(
            UserDataSorter(),
            PlayablesManager(homeTabsRepository, locationUseCase),
            PlayablesUseCase(homeTabsRepository, locationUseCase),
        )
    }

    companion object
}
