/*
 * Runs one of two startup tasks, chosen at construction by startupSyncType. Type 0 reads the
 * stored personalized-ads consent and passes it to SdkConsentManager; any other value enqueues a
 * one-time APISyncWorker as unique work. run does its work synchronously and returns nothing.
 */
package com.tordato.countryradios.screens.main

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.garlano.ituner.workers.APISyncWorker
import com.tordato.external.signal.SdkConsentManager

class StartupSyncCoroutine(
    private val activity: MainActivity,
    private val startupSyncType: Int
) {

    fun run() {
        when (startupSyncType) {
            0 -> {
                val application = activity.application
                // Mode 0 is Context.MODE_PRIVATE; the file name comes from the helper called here.
                val sharedPrefs = application.getSharedPreferences(
                    androidx.compose.runtime.snapshots.y.c(application),
                    0
                )
                // A missing preference or null preferences both give true, so personalized ads
                // count as allowed until the user turns them off.
                val allowPersonalizedAds =
                    sharedPrefs?.getBoolean("pref_other_consent_personalized_ads", true) ?: true
                SdkConsentManager.applyConsent(application, allowPersonalizedAds)
            }
            else -> {
                val application = activity.application
                // KEEP means that while work named APISyncWorker is pending or running, a new
                // request is dropped, so repeated startups do not stack syncs.
                WorkManager.getInstance(application).enqueueUniqueWork(
                    "APISyncWorker",
                    ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequest.Builder(APISyncWorker::class.java)
                        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .build()
                )
            }
        }
    }
}
