package io.cloudx.sdk.internal.testing

import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.CXSdk
import okhttp3.Interceptor

/**
 * These are plain mutable statics with no locking, so a write on one thread has no visibility
 * guarantee for readers on another.
 */
@CXInternalTestingApi
object CXDebugConfig {

    private val logger: CloudXLogger = CXLogger.forComponent("CXDebugConfig")

    /**
     * Optional package name override.
     */
    @JvmStatic
    var packageNameOverride: String? = null

    /**
     * Init server selection.
     *
     * Default is [CXInitServer.Production].
     */
    @JvmStatic
    var initServer: CXInitServer = CXInitServer.Production

    /**
     * Allows enabling http://... URLs for OpenMeasurement HTTP verification resources.
     *
     * WARNING: NEVER enable this in production builds.
     */
    @JvmStatic
    var allowCleartextOmidVerification: Boolean = false

    /**
     * Optional override for SDK test mode.
     *
     * `true` or `false` forces test mode on or off; `null` leaves it unset.
     */
    @JvmStatic
    var forceTestMode: Boolean? = null

    /**
     * Debug-only HTTP interceptors intended for app tests/replay setups.
     */
    @JvmStatic
    var debugHttpInterceptors: List<Interceptor> = emptyList()

    /**
     * Optional asset path for a synthetic bid response JSON.
     */
    @JvmStatic
    var syntheticBidResponseAssetPath: String? = null

    /**
     * Optional control surface for VAST certification flows.
     */
    @JvmStatic
    var vastCertControlSurface: VastCertControlSurface? = null

    /**
     * Both calls act on whichever VAST-backed wrapper is displayed when they are invoked.
     */
    interface VastCertControlSurface {
        /** Press the main CTA of the currently displayed VAST-backed wrapper. */
        fun clickCta()
        /** Toggle mute state on the currently displayed VAST-backed wrapper. */
        fun toggleMuted()
    }

    /**
     * Tears down the current SDK instance (internal testing helper).
     */
    @JvmStatic
    fun deinitialize() {
        // Logs before tearing down, so the call is recorded even if deinitialize() throws.
        logger.i("deinitialize()")
        CXSdk.instance.deinitialize()
    }
}
