/*
 * Starts the HyBid SDK once per process on the main thread, using an app token from the server
 * extras and the application context. It exposes isInitialized for the ad adapters to check before
 * loading. An atomic flag makes repeated calls succeed at once without reinitializing. The flag is
 * cleared again if HyBid reports that it did not start, so a later call can retry.
 */
package io.cloudx.adapter.verve

import android.app.Application

import androidx.annotation.Keep

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.toCloudXError
import io.cloudx.sdk.adapter.CloudXAdapterInitParams
import io.cloudx.sdk.adapter.CloudXAdapterInitializer
import io.cloudx.sdk.adapter.CloudXAdapterThreadRequirement

import java.util.concurrent.atomic.AtomicBoolean

import net.pubnative.lite.sdk.HyBid

@Keep
internal object Initializer : CloudXAdapterInitializer() {

    private val initialized = AtomicBoolean(false)

    /**
     * True only when this adapter has started initialization and HyBid itself reports being
     * initialized.
     */
    val isInitialized: Boolean
        get() = initialized.get() && HyBid.isInitialized()

    override val initThreadRequirement: CloudXAdapterThreadRequirement =
        CloudXAdapterThreadRequirement.MAIN

    override fun initialize(params: CloudXAdapterInitParams) {
        val log = params.logger
        val listener = params.listener

        // The first key present wins, so a bundle with both "appToken" and "app_token" uses
        // "appToken"; a blank value does not fall through to the next key and makes initialization
        // fail.
        val appToken = params.serverExtras.getString("appToken")
            ?: params.serverExtras.getString("app_token")
            ?: params.serverExtras.getString("pn_app_token")
        if (appToken.isNullOrBlank()) {
            listener.onInitializationFailed(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError("Missing app token")
            )
            return
        }

        val application = params.context.applicationContext as? Application
        if (application == null) {
            listener.onInitializationFailed(
                CloudXErrorCode.ADAPTER_INITIALIZATION_ERROR
                    .toCloudXError("Application context is required")
            )
            return
        }

        if (!initialized.compareAndSet(false, true)) {
            log.d("SDK already initialized")
            listener.onInitialized()
            return
        }

        HyBid.setTestMode(params.testMode)
        HyBid.initialize(appToken, application)

        if (HyBid.isInitialized()) {
            log.d("SDK initialized")
            listener.onInitialized()
        } else {
            initialized.set(false)
            listener.onInitializationFailed(
                CloudXErrorCode.ADAPTER_INITIALIZATION_ERROR.toCloudXError("SDK initialization failed")
            )
        }
    }
}
