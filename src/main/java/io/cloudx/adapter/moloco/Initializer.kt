/*
 * Starts the Moloco SDK and reports the result to the CloudX init listener. Checks run in order:
 * an SDK that is already up succeeds at once, then a missing app key in the server extras fails as
 * invalid server extras, and only after both does Moloco.initialize run. Its callback then reports
 * either success or an initialization error.
 */
package io.cloudx.adapter.moloco

import androidx.annotation.Keep
import com.moloco.sdk.publisher.Initialization
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.moloco.sdk.publisher.init.MolocoInitParams
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.adapter.CloudXAdapterInitParams
import io.cloudx.sdk.adapter.CloudXAdapterInitializer
import io.cloudx.sdk.toCloudXError

@Keep
object Initializer : CloudXAdapterInitializer() {
    override fun initialize(params: CloudXAdapterInitParams) {
        val listener = params.listener
        val logger = params.logger
        val context = params.context
        val serverExtras = params.serverExtras

        // Repeat calls stop here, so later adapter setups neither re-initialize Moloco nor need an
        // app key.
        if (Moloco.isInitialized()) {
            logger.d("Moloco SDK already initialized")
            listener.onInitialized()
            return
        }

        val molocoAppKey = serverExtras.getMolocoAppKey()
        // Null and empty keys are both rejected before Moloco is called.
        if (molocoAppKey.isNullOrEmpty()) {
            logger.e("Moloco app key is null or empty")
            val errorMessage = "Moloco app key is null or empty"
            listener.onInitializationFailed(CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(errorMessage))
            return
        }

        logger.d("Initializing Moloco SDK")
        Moloco.initialize(
            MolocoInitParams(
                context.applicationContext,
                molocoAppKey,
                molocoMediationInfo
            ),
            MolocoInitializationListener { initStatus ->
                if (initStatus.initialization == Initialization.SUCCESS) {
                    logger.d("Moloco SDK initialized successfully")
                    listener.onInitialized()
                } else {
                    val errorMessage = "Moloco SDK failed to initialize: ${initStatus.description}"
                    logger.e(errorMessage)
                    listener.onInitializationFailed(CloudXErrorCode.ADAPTER_INITIALIZATION_ERROR.toCloudXError(errorMessage))
                }
            }
        )
    }
}
