package io.cloudx.sdk.internal.httpclient

import android.content.Context
import android.webkit.WebSettings
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.deviceinfo.DeviceInfoProvider
import io.cloudx.sdk.internal.util.ContextSingleton

/**
 * Provides a User-Agent string that matches what WebView natively generates.
 *
 * Uses [WebSettings.getDefaultUserAgent] which returns the exact same value
 * as a WebView would use, but without instantiating a WebView.
 *
 * Usage:
 * ```
 * val ua = UserAgentProvider.instance(context).userAgent
 * ```
 */
public class UserAgentProvider(
    private val context: Context,
    private val deviceInfoProvider: DeviceInfoProvider,
) {
    private val logger: CloudXLogger = CXLogger.forComponent("UserAgentProvider")

    /**
     * Background-warmed copy of [userAgent]. Populated by [warmUp]; null until
     * the warm pass completes so first-render reads fall back to [buildFallbackUserAgent].
     */
    @Volatile
    private var warmedUserAgent: String? = null

    /**
     * The User-Agent string that WebView would use.
     *
     * Lazily computed and cached.
     */
    val userAgent: String by lazy {
        // A by-lazy block is synchronized by default, so concurrent first reads compute the value
        // only once.
        try {
            WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            // If this fails, the fallback string is cached by lazy for the life of the instance
            // and never retried.
            logger.w("Failed to get WebView user agent, using fallback", e)
            buildFallbackUserAgent()
        }
    }

    /**
     * The warm-path User-Agent resolver. Returns [warmedUserAgent]
     * when [warmUp] has completed; otherwise falls back to [buildFallbackUserAgent]
     * so a non-null UA is always returned.
     */
    fun userAgentOrFallback(): String = warmedUserAgent ?: buildFallbackUserAgent()

    /**
     * Resolves [userAgent] (`WebSettings.getDefaultUserAgent`) and
     * caches the result in [warmedUserAgent].
     */
    fun warmUp() {
        // The first access to userAgent blocks the calling thread while it is resolved. Afterwards
        // userAgentOrFallback stops rebuilding the fallback.
        warmedUserAgent = userAgent
    }

    // Builds Chrome-like UA from device info (used when the WebView UA is unavailable)
    private fun buildFallbackUserAgent(): String {
        val deviceInfo = deviceInfoProvider.getDeviceInfo()
        // Blank device fields are replaced with defaults so the UA never has empty segments.
        val androidVersion = deviceInfo.osVersion.takeIf { it.isNotBlank() } ?: "10"
        val deviceModel = deviceInfo.model.takeIf { it.isNotBlank() } ?: "Android"
        // Tablets omit the "Mobile " token. The trailing space sits inside the token so both forms
        // keep single spacing before Safari.
        val mobileToken = if (deviceInfo.isTablet) "" else "Mobile "

        // Chrome 131 baseline for the fallback
        return "Mozilla/5.0 (Linux; Android $androidVersion; $deviceModel) " +
            "AppleWebKit/537.36 (KHTML, like Gecko) " +
            "Chrome/131.0.0.0 ${mobileToken}Safari/537.36"
    }

    public companion object {
        private val singleton = ContextSingleton { ctx ->
            UserAgentProvider(
                context = ctx,
                deviceInfoProvider = DeviceInfoProvider.instance(ctx)
            )
        }

        public fun instance(context: Context): UserAgentProvider = singleton[context]
    }
}
