/*
 * Watches shared preferences for the IAB TC string and hands it to ConsentManager. It reads the
 * string once when registered and again each time that key changes.
 */
package com.ixdatra

import android.content.SharedPreferences
import com.ixdatra.consent.ConsentManager
import com.ixdatra.extensions.requireNotEmpty

internal object IabStringListener : PreferencesObserver() {
    override fun onRegistered(sp: SharedPreferences) {
        super.onRegistered(sp)
        // Reading right away picks up a string that was stored before the listener was registered.
        readIabStringFromPrefs(sp)
    }

    override fun onSharedPreferenceChanged(sp: SharedPreferences, key: String?) {
        if (key == "IABTCF_TCString") {
            readIabStringFromPrefs(sp)
        }
    }

    /**
     * Any exception from requireNotEmpty or setIabString is caught and turned into false. Both
     * callers ignore the result.
     */
    private fun readIabStringFromPrefs(sp: SharedPreferences): Boolean {
        return runCatching {
            sp.getString("IABTCF_TCString", null).requireNotEmpty().also {
                IxdatraLog.d("Detected IAB TC string: $it")
                ConsentManager.setIabString(context, it)
            }
        }.isSuccess
    }
}
