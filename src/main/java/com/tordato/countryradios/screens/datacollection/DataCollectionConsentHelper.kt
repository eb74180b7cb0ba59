package com.tordato.countryradios.screens.datacollection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The data-collection notice's start: which consent buttons the notice offers depends on where the
 * user is, so the notice first loads the user's geolocation (the one already known, else a request
 * of at most 3 s), keeps it for the save actions and shows its content in place of the loading
 * views (androidx.compose.foundation.a kind 29).
 */
object DataCollectionConsentHelper {

    @Suppress("UNCHECKED_CAST")
    suspend fun obtainGoogleAgreedTermsConsent(dialog: DataCollectionWarningDialog) {
        coroutineScope(androidx.compose.foundation.a(dialog, null, 29) as suspend CoroutineScope.() -> Any?)
    }
}
