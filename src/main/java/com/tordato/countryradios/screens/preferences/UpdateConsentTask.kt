package com.tordato.countryradios.screens.preferences

import androidx.fragment.app.FragmentActivity
import com.garlano.coreprovider.ads.notgdpr.NotGdprConsentActivity
import com.garlano.coreprovider.consent.BaseConsentManager
import kotlinx.coroutines.CoroutineScope

/**
 * The settings' consent entry once the consent flags say ads may be requested
 * (PreferencesConsentListener): where consent is required ([requiresConsent]) it shows the consent
 * form on the activity, prompting again; elsewhere it opens the non-GDPR consent page, as the other
 * settings version's PreferencesConsentAction picks between the two. Built with the Java callers'
 * continuation slot, unused.
 */
class UpdateConsentTask(
    @JvmField val fragment: PreferencesFragment,
    private val requiresConsent: Boolean,
    private val consentManager: BaseConsentManager,
    private val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (requiresConsent) {
            consentManager.showForm(activity, true)
        } else {
            activity.startActivity(NotGdprConsentActivity.createIntent(
                activity, activity.applicationInfo.loadLabel(activity.packageManager).toString()))
        }
    }
}
