/*
 * Connects the SDK to the consent partner lifecycle: starting initializes it and passes the true
 * or false outcome to test, and stopping calls the SDK's stop. Initialization suspends until the
 * success or failure callback fires and cancels if the caller is cancelled.
 */
package com.ixdatra.adapters.p3crowd

import android.content.Context
import com.ixdatra.IxdatraLog
import com.ixdatra.extensions.resumeIfActive
import com.ixdatra.partners.ConsentPartnerAdapter
import com.ixdatra.partners.extensions.test
import kotlinx.coroutines.suspendCancellableCoroutine
import sdk.network.CrowdSDK

/**
 * Adapter for using the P3Crowd SDK.
 */
internal class CrowdAdapter : ConsentPartnerAdapter("p3crowd", "P3Crowd", "1.6.0.0") {

    override val consentConfig: CrowdConsent = CrowdConsent

    override suspend fun onStart(context: Context) {
        // Initialization runs here instead of in an initialize hook, so every start call runs SDK
        // init again.
        val isInitialized = initializeSdk(context)
        test(isInitialized)
    }

    override suspend fun onStop(context: Context) {
        CrowdSDK.stop(context)
    }

    /**
     * Initialize the P3Crowd SDK with the provided [context].
     *
     * @param context The [Context] at which the SDK will be initialized.
     */
    private suspend fun initializeSdk(
        context: Context,
    ) = suspendCancellableCoroutine { continuation ->
        CrowdSDK.init(context.applicationContext, {
            IxdatraLog.v(
                "P3Crowd SDK has been initialized successfully: $it"
            )
            continuation.resumeIfActive(true)
        }) {
            IxdatraLog.v(
                "P3Crowd SDK could not be initialized",
                it,
            )
            // Failure resumes with false instead of throwing, so onStart receives a result rather
            // than an exception.
            continuation.resumeIfActive(false)
        }
    }
}
