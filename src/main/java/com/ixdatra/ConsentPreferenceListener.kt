/*
 * Watches the two consent keys in SharedPreferences. On a change it clears the SFBX reader's
 * cached state at once, then invalidates ConsentManager through a debouncer using the observer's
 * context.
 */
package com.ixdatra

import android.content.SharedPreferences
import com.ixdatra.consent.ConsentManager

internal object ConsentPreferenceListener : PreferencesObserver() {

    private val watchedKeys = listOf("IABTCF_TCString", "SFBXTCF_ExtraVendorConsents")

    private val debouncer by lazy { getDefaultDebouncer() }

    private fun getDefaultDebouncer(): Debouncer = Debouncer(kotlinx.coroutines.e0.d(), 500L)

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {

        // Changes to any other key, or a null key, stop here.
        if (key !in watchedKeys)
            return

        // The reset runs before the debounced call, so reads made during the wait load fresh SDK
        // state.
        SfbxConsentReader.reset()

        debouncer.debounce {
            ConsentManager.invalidate(context = getContext())
        }

    }

}
