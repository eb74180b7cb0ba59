package io.cloudx.adapter.inmobi

import androidx.annotation.Keep
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.adapter.CloudXAdapterInitListener
import io.cloudx.sdk.adapter.CloudXAdapterInitParams
import io.cloudx.sdk.adapter.CloudXAdapterInitializer
import io.cloudx.sdk.toCloudXError
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Initializes the InMobi SDK for CloudX in-app monetization.
 *
 * Only the first call performs the actual init. Calls made while it is in flight are queued,
 * and calls made after it resolved get the cached result replayed.
 */
@Keep
object Initializer : CloudXAdapterInitializer() {

    // region [State]

    /**
     * Partner name taken from the server extras.
     * Null until [initialize] is first called.
     */
    @Volatile
    var partnerName: String? = null
        private set

    /**
     * Set only inside resolve, under the lock, and never reset, so once true every later call
     * replays the cached result.
     */
    private val completed = AtomicBoolean()

    /** True only if the in-flight attempt succeeded. Read by replay paths. */
    @Volatile
    private var completedSuccess: Boolean = false

    /** Last failure observed; replayed to late listeners. */
    @Volatile
    private var completedError: CloudXError? = null

    /** Single synchronization point shared by the kickoff and late-listener replay. */
    private val pending = mutableListOf<CloudXAdapterInitListener>()

    /** Resolve every pending listener with [success] / [error] and clear the queue. */
    private fun resolve(success: Boolean, error: CloudXError?) {
        val toNotify: List<CloudXAdapterInitListener>
        // State is written under the same lock that initialize reads it with, so a caller either
        // joins pending or sees the final result, never both.
        synchronized(pending) {
            completedSuccess = success
            completedError = error
            completed.set(true)
            toNotify = pending.toList()
            pending.clear()
        }
        // Listeners are called outside the lock, so a slow callback does not hold up other
        // callers.
        for (pendingListener in toNotify) {
            if (success) {
                pendingListener.onInitialized()
            } else {
                // A failure without detail still gets a generic error rather than null.
                pendingListener.onInitializationFailed(
                    error = error
                        ?: CloudXErrorCode.ADAPTER_INITIALIZATION_ERROR.toCloudXError(
                            "InMobi init failed (no detail)"
                        )
                )
            }
        }
    }

    /**
     * Single kickoff guard. Only the caller that wins the compareAndSet starts the SDK init;
     * the others queue themselves into [pending] under the lock.
     */
    private val started = AtomicBoolean()

    // endregion [State]

    // region [CloudXAdapterInitializer]

    override fun initialize(params: CloudXAdapterInitParams) {
        val listener = params.listener
        val logger = params.logger
        val context = params.context
        val serverExtras = params.serverExtras
        val testMode = params.testMode

        // Overwritten on every call, including replayed ones, so the last caller's extras win.
        partnerName = serverExtras.getInMobiPartnerName()

        synchronized(pending) {
            when {
                // Checked before the cached result, so this answers success even after a recorded
                // failure, and the listener is never queued.
                InMobiSdk.isSDKInitialized() -> {
                    logger.d("InMobi SDK already initialized")
                    listener.onInitialized()
                    return
                }

                completed.get() -> {
                    logger.d("InMobi SDK init already resolved; replaying cached result")
                    if (completedSuccess) {
                        listener.onInitialized()
                    } else {
                        listener.onInitializationFailed(
                            error = completedError
                                ?: CloudXErrorCode.ADAPTER_INITIALIZATION_ERROR.toCloudXError(
                                    "InMobi init failed (no detail)"
                                )
                        )
                    }
                    return
                }

                // started is never reset, so a failed attempt is not retried; later callers get
                // the cached failure.
                !started.compareAndSet(false, true) -> {
                    logger.d("InMobi SDK init in flight; queueing listener")
                    pending.add(listener)
                    return
                }

                else -> {
                    // Root path: we won the kickoff. Add our own listener to pending and fall through.
                    pending.add(listener)
                }
            }
        }

        // Checked only by the caller that won the kickoff, so an empty id fails every queued
        // listener too.
        val accountId = serverExtras.getInMobiAccountId()
        if (accountId.isNullOrEmpty()) {
            logger.e("InMobi account ID is null or empty")
            resolve(
                false,
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError(
                    "InMobi account ID is null or empty"
                )
            )
            return
        }

        val placementIds = serverExtras.getInMobiPlacementIds()
        logger.d("Initializing InMobi SDK with account id: $accountId")
        logger.d("Partner name (tp): ${partnerName ?: "nil"}")
        logger.d("Placement IDs: ${placementIds ?: "nil"}")

        // Test mode turns on debug logging; otherwise only errors are logged.
        val logLevel = if (testMode) InMobiSdk.LogLevel.DEBUG else InMobiSdk.LogLevel.ERROR

        val sdkListener = object : SdkInitializationListener {
            override fun onInitializationComplete(error: Error?) {
                if (error == null) {
                    logger.d("InMobi SDK v${InMobiSdk.getVersion()} initialized successfully")
                    resolve(true, null)
                } else {
                    logger.e("InMobi SDK failed to initialize: ${error.message}")
                    resolve(
                        false,
                        CloudXErrorCode.ADAPTER_INITIALIZATION_ERROR.toCloudXError(
                            error.message
                        )
                    )
                }
            }
        }

        // If init throws, resolve still runs, so queued listeners are not left waiting.
        try {
            InMobiSdk.setLogLevel(logLevel)
            @Suppress("DEPRECATION")
            InMobiSdk.init(context.applicationContext, accountId, null, sdkListener)
        } catch (t: Throwable) {
            logger.e("InMobi SDK init threw: ${t.message}")
            resolve(
                false,
                CloudXErrorCode.ADAPTER_INITIALIZATION_ERROR.toCloudXError(t.message)
            )
        }
    }

    // endregion [CloudXAdapterInitializer]
}
