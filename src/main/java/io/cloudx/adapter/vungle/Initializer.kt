/*
 * Initializes the Vungle SDK with the app ID taken from the server extras and reports the outcome
 * to the init listener. A shared AtomicBoolean makes later calls report success at once, but only
 * the success callback sets it. So calls made while an init is still in flight each start another
 * VungleAds.init. A missing or empty app ID fails with an invalid-server-extras error before
 * Vungle is touched.
 */
package io.cloudx.adapter.vungle

import androidx.annotation.Keep

import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.adapter.CloudXAdapterInitParams
import io.cloudx.sdk.adapter.CloudXAdapterInitializer
import io.cloudx.sdk.toCloudXError

import java.util.concurrent.atomic.AtomicBoolean

@Keep
internal object Initializer : CloudXAdapterInitializer() {

    val initialized = AtomicBoolean(false)

    override fun initialize(params: CloudXAdapterInitParams) {
        val listener = params.listener
        val logger = params.logger
        val context = params.context
        val serverExtras = params.serverExtras

        if (initialized.get()) {
            logger.d("Vungle SDK already initialized")
            listener.onInitialized()
            return
        }

        val appId = serverExtras.getVungleAppId()
        if (appId.isNullOrEmpty()) {
            logger.e("Vungle app ID is null or empty")
            listener.onInitializationFailed(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError("Vungle app ID is null or empty")
            )
            return
        }

        logger.d("Initializing Vungle SDK with app id: $appId")

        VungleAds.setIntegrationName("cloudx", "7.7.4.0")

        val initListener = object : InitializationListener {
            override fun onSuccess() {
                logger.d("Vungle SDK v${VungleAds.getSdkVersion()} initialized successfully")
                initialized.set(true)
                listener.onInitialized()
            }

            override fun onError(error: VungleError) {
                // Clearing the flag on error lets a later initialize call try again instead of
                // reporting success.
                initialized.set(false)
                logger.e("Vungle SDK failed to initialize: ${error.errorMessage}")
                listener.onInitializationFailed(
                    CloudXErrorCode.ADAPTER_INITIALIZATION_ERROR.toCloudXError(error.errorMessage)
                )
            }
        }

        // Vungle is given the application context rather than the caller's context.
        VungleAds.init(context.applicationContext, appId, initListener)
    }
}
