/*
 * Holds the preference key for the last consent answer time and a suspend helper that resumes once
 * observePreload delivers onRequestStarted. That happens right away through a post for a preload
 * already running or ended, or later when a preload begins.
 */
@file:JvmName("AdsConsentKt")

package com.garlano.coreprovider.consent

import com.garlano.coreprovider.consent.listeners.PreloadConsentListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

const val KEY_CMP_LAST_ANSWER_TIMESTAMP = "CMP_CONSENT_LAST_ANSWER_TIMESTAMP"

suspend fun AdsConsent.waitForPreloadStarted() {
    suspendCancellableCoroutine<Unit> { cont ->
        observePreload(object : PreloadConsentListener {
            override fun onRequestStarted() {
                cont.resume(Unit)
            }

            // Left empty; only the start of the preload is awaited.
            override fun onRequestFinished(
                preloadSuccess: Boolean,
                insideConsentRegion: Boolean,
                mustShowForm: Boolean
            ) {
            }
        })
    }
}
