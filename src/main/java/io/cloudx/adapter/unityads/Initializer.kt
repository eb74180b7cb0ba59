/*
 * Starts the Unity Ads SDK once per process using the game ID from server extras, passing test
 * mode and mediation info through. Two atomic flags hold the shared state: initialized turns later
 * calls into immediate success, and initializing admits one start at a time. Each path ends in one
 * listener call, made either at once or from the Unity completion callback. Each failure clears
 * initializing, so a later call can retry.
 */
package io.cloudx.adapter.unityads

import androidx.annotation.Keep
import com.unity3d.ads.InitializationConfiguration
import com.unity3d.ads.MediationInfo
import com.unity3d.ads.UnityAds
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.adapter.CloudXAdapterInitParams
import io.cloudx.sdk.adapter.CloudXAdapterInitializer
import io.cloudx.sdk.toCloudXError
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Unity Ads adapter initializer.
 *
 * Initializes the Unity Ads SDK using the game ID from server extras.
 * Thread-safe: handles concurrent initialization requests.
 */
@Keep
internal object Initializer : CloudXAdapterInitializer() {

    private val initialized = AtomicBoolean(false)

    private val initializing = AtomicBoolean(false)

    override fun initialize(params: CloudXAdapterInitParams) {
        val listener = params.listener
        val logger = params.logger
        val serverExtras = params.serverExtras
        val testMode = params.testMode

        if (initialized.get()) {
            logger.d("Unity Ads SDK already initialized")
            listener.onInitialized()
            return
        }

        // compareAndSet lets only the first concurrent caller proceed; a caller arriving while a
        // start is pending gets a failure instead of waiting for the result.
        if (!initializing.compareAndSet(false, true)) {
            logger.d("Unity Ads SDK initialization already in progress")
            listener.onInitializationFailed(
                toCloudXError(
                    CloudXErrorCode.ADAPTER_INITIALIZATION_ERROR,
                    "Unity Ads SDK initialization already in progress"
                )
            )
            return
        }

        val gameId = serverExtras.getUnityAdsGameId()
        // The initializing flag is already claimed at this point, so it must be released before
        // returning, or every later call would report initialization in progress.
        if (gameId.isNullOrEmpty()) {
            initializing.set(false)
            logger.e("Unity Ads game ID is null or empty")
            listener.onInitializationFailed(
                toCloudXError(
                    CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS,
                    "Unity Ads game ID is null or empty"
                )
            )
            return
        }

        logger.d("Initializing Unity Ads SDK with game id: $gameId")

        val mediationInfo = MediationInfo(
            "cloudx",
            params.sdkVersion,
            "4.17.0.0"
        )

        val initConfig = InitializationConfiguration.Builder(gameId)
            .withTestMode(testMode)
            .withMediationInfo(mediationInfo)
            .build()

        // Both flags are updated before the listener runs, so a listener that calls initialize
        // again sees the new state; on error the SDK message becomes the failure text.
        UnityAds.initialize(initConfig) { error ->
            if (error == null) {
                logger.d("Unity Ads SDK v${UnityAds.getVersion()} initialized successfully")
                initialized.set(true)
                initializing.set(false)
                listener.onInitialized()
            } else {
                val message = error.message
                logger.e("Unity Ads SDK failed to initialize: $message")
                initialized.set(false)
                initializing.set(false)
                listener.onInitializationFailed(
                    toCloudXError(
                        CloudXErrorCode.ADAPTER_INITIALIZATION_ERROR,
                        message
                    )
                )
            }
        }
    }
}
