/*
 * Counts a play click in the usage tracker, on the default dispatcher rather than the caller's
 * thread.
 */
package com.tordato.countryradios.common.usecases

import com.tordato.countryradios.CountryRadiosApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClickedPlayUseCase {
    suspend operator fun invoke(application: CountryRadiosApplication) {
        withContext(Dispatchers.Default) {
            application.appUsageTrackerModule.incrementSmartphoneZappingCounter()
        }
    }
}
