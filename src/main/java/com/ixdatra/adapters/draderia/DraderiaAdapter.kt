package com.ixdatra.adapters.draderia

import android.content.Context
import com.ixdatra.models.Extras
import com.ixdatra.partners.ConsentPartnerAdapter
import com.ixdatra.partners.extensions.test
import io.draderia.sdk.Draderia
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Adapter for using the Draderia SDK.
 */
internal class DraderiaAdapter : ConsentPartnerAdapter("draderia", "Draderia", "1.1.3.0") {

    override val consentConfig: DraderiaConsent = DraderiaConsent

    override suspend fun onInitialize(context: Context, extras: Extras) {
        // suspendCoroutine cannot be cancelled, so this waits until Draderia calls back. The
        // callback must fire exactly once, since a second resume throws IllegalStateException.
        test(initializeSdk(context))
    }

    /**
     * Init runs earlier in onInitialize, so start only resumes the already initialized SDK.
     */
    override suspend fun onStart(context: Context) {
        Draderia.start()
    }

    override suspend fun onStop(context: Context) {
        Draderia.stop()
    }

    override suspend fun onClearUserData(context: Context) {
        Draderia.clearData()
    }

    /**
     * Initializes the Draderia SDK.
     *
     * @param context The current context.
     */
    private suspend fun initializeSdk(context: Context) =
        suspendCoroutine { continuation ->
            Draderia.initialize(context) { isSuccessful: Boolean ->
                continuation.resume(isSuccessful)
            }
        }
}
