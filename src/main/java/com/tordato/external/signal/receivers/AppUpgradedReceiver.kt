/*
 * Re-applies the SDK consent decision after this app's package is replaced. A remote flag of false
 * sends a denial, and a null flag does nothing. A true flag sends a denial when neither a.a nor
 * the stored consent strings grant consent, and otherwise calls into the SDK API.
 */
package com.tordato.external.signal.receivers

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tordato.external.signal.SdkConsentManager
import com.cyleren.d6
import com.cyleren.sdk.api.a

class AppUpgradedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        if (context == null) return
        // Other actions delivered to this receiver are ignored.
        if (Intent.ACTION_MY_PACKAGE_REPLACED == intent.action) {
            SdkConsentManager.requiredPurposeIds // ensure initialized
            // If the application context cannot be cast to Application, the broadcast is dropped
            // silently.
            val appCtx = try { context.applicationContext as Application } catch (e: Throwable) { return }
            if ("".isBlank()) return
            when (SdkConsentManager.getRemoteInitFlag()) {
                true -> {
                    // Withdraw consent when neither the SDK nor the stored consent strings grant it
                    if (!a.a(appCtx) && 
                        !SdkConsentManager.hasConsent(appCtx)) {
                        SdkConsentManager.sendConsentDenied(appCtx)
                    } else {
                        // Errors from the SDK calls are printed and swallowed, so onReceive always
                        // returns normally.
                        try {
                            if (a.a_3) {
                                d6.J(appCtx, "")
                            }
                            a.b(appCtx)
                        } catch (ignored: Throwable) {
                            ignored.printStackTrace()
                        }
                    }
                }
                false -> SdkConsentManager.sendConsentDenied(appCtx)
                null -> {}
            }
        }
    }
}
