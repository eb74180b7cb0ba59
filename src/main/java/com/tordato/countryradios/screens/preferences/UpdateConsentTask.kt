package com.tordato.countryradios.screens.preferences

import androidx.fragment.app.FragmentActivity
import com.garlano.coreprovider.consent.BaseConsentManager
import kotlinx.coroutines.CoroutineScope

/**
 * The settings' consent entry once the consent flags say ads may be requested
 * (PreferencesConsentListener): shows the consent form on the activity, prompting again when
 * [requiresConsent] is set. Built with the Java callers' continuation slot, unused.
 */
class UpdateConsentTask(
    @JvmField val fragment: PreferencesFragment,
    private val requiresConsent: Boolean,
    private val consentManager: BaseConsentManager,
    private val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        consentManager.showForm(activity, requiresConsent)
    }
}
