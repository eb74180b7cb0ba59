/*
 * Runs the consent-popup step of MainActivity as a suspend block that takes a CoroutineScope, so
 * it can be passed wherever a suspend CoroutineScope block is expected. When waitForResume is
 * true, it shows the CMP form in one of two ways. With showCmpPopup set, it shows the form
 * unconditionally and attaches a listener. Without it, the form appears only if isCmpPopupDue
 * reports the popup as due. When waitForResume is false, it waits for RESUMED and runs
 * MainActivity.runResumedActions.
 */
package com.tordato.countryradios.screens.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import com.garlano.coreprovider.consent.BaseConsentManager
import com.tordato.countryradios.ConsentResultHandler
import com.tordato.countryradios.remoteconfig.cmppopup.CmpPopupConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CmpConsentCoroutine(
    private val waitForResume: Boolean,
    private val activity: MainActivity,
    private val showCmpPopup: Boolean,
    private val consentManager: BaseConsentManager,
    private val cmpTimestamp: Long,
    private val cmpConfig: CmpPopupConfig
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (waitForResume) {
            if (showCmpPopup) {
                activity.showCmpForm()
                // Only this branch registers a ConsentResultHandler; the due-check branch shows
                // the form without one.
                consentManager.addListener(
                    ConsentResultHandler(
                        1,
                        consentManager,
                        activity
                    )
                )
            } else {
                // The due check reads SharedPreferences, so it runs on Dispatchers.IO. The result
                // returns to the caller's context before showCmpForm.
                val shouldShow = withContext(Dispatchers.IO) {
                    isCmpPopupDue(
                        consentManager = consentManager,
                        timestamp = cmpTimestamp,
                        config = cmpConfig
                    )
                }
                if (shouldShow) {
                    activity.showCmpForm()
                }
            }
            return
        }

        // withStateAtLeast suspends until the lifecycle reaches RESUMED, or runs the block at once
        // if it is already there.
        activity.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
            MainActivity.runResumedActions(activity)
        }
    }
}
