/*
 * Starts the Pangle SDK for CloudX. initialize answers at once if an earlier init succeeded,
 * rejects a missing app ID, and otherwise builds a PAGConfig and calls PAGSdk.init. On success,
 * the callback sets the shared flag and stores the server's placement map in PanglePlacements,
 * where BidRequestExtrasProvider looks up slot IDs.
 */
package io.cloudx.adapter.pangle

import androidx.annotation.Keep

import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk

import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.adapter.CloudXAdapterInitParams
import io.cloudx.sdk.adapter.CloudXAdapterInitializer
import io.cloudx.sdk.toCloudXError

import java.util.concurrent.atomic.AtomicBoolean

@Keep
public object Initializer : CloudXAdapterInitializer() {
    /**
     * Becomes true only in the success callback, and fail resets it to false, so a later
     * initialize call tries again.
     */
    private val initialized = AtomicBoolean()

    override fun initialize(params: CloudXAdapterInitParams) {
        val listener = params.listener
        val logger = params.logger
        val context = params.context
        val serverExtras = params.serverExtras

        if (initialized.get()) {
            logger.d("Pangle SDK already initialized")
            listener.onInitialized()
            return
        }

        val appId = serverExtras.pangleAppId
        // Both null and empty IDs fail with ADAPTER_INVALID_SERVER_EXTRAS before the SDK is
        // touched.
        if (appId.isNullOrEmpty()) {
            logger.e("Pangle app ID is null or empty")
            listener.onInitializationFailed(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS
                    .toCloudXError("Pangle app ID is null or empty")
            )
            return
        }

        logger.d("Initializing Pangle SDK with app id: $appId")
        // The user data names CloudX as mediator along with the adapter version. The adx ID
        // matches the one BidRequestExtrasProvider sets, debug logging follows test mode, and
        // multi-process support is off.
        val pagConfig = PAGConfig.Builder()
            .setUserData("[{\"name\":\"mediation\",\"value\":\"CloudX\"},{\"name\":\"adapter_version\",\"value\":\"8.1.0.3.0\"}]")
            .appId(appId)
            .debugLog(params.testMode)
            .setAdxId("312")
            .supportMultiProcess(false)
            .build()

        PAGSdk.init(context.applicationContext, pagConfig, object : PAGSdk.PAGInitCallback {
            override fun success() {
                logger.d("Pangle SDK v${PAGSdk.getSDKVersion()} initialized successfully")
                initialized.set(true)

                // Placements are stored before onInitialized, so bid requests made after the
                // listener fires can already find their slot IDs.
                val placements = serverExtras.getPanglePlacements()
                PanglePlacements.store(placements)
                logger.d("Stashed ${placements.size} placements: $placements")

                listener.onInitialized()
            }

            override fun fail(code: Int, msg: String?) {
                initialized.set(false)

                logger.e("Pangle SDK failed to initialize: code=$code, message=$msg")
                listener.onInitializationFailed(
                    CloudXErrorCode.ADAPTER_INITIALIZATION_ERROR
                        .toCloudXError("Pangle init failed: code=$code, message=$msg")
                )
            }
        })
    }
}
