package io.cloudx.sdk.internal.httpclient

import android.content.Context
import androidx.webkit.WebViewCompat
import io.cloudx.sdk.internal.util.ContextSingleton

/**
 * Provides WebView version information for bid requests.
 *
 * The version provider function is injected so callers can control
 * the returned value.
 *
 * Usage:
 * ```
 * // Static access (convenience):
 * val version = WebViewInfoProvider.instance(context).versionOrNull()
 *
 * // Custom resolver:
 * val provider = WebViewInfoProvider { "120.0.0.0" }
 * val version = provider.versionOrNull() // after warmUp(): "120.0.0.0"
 * ```
 *
 * @param resolveVersion Function that returns the WebView version.
 *   The shared instance resolves it from the current WebView package.
 */
public class WebViewInfoProvider(private val resolveVersion: () -> String?) {

    /**
     * Background-warmed copy of [resolveVersion]'s result. Populated by [warmUp];
     * null until the warm pass completes.
     */
    @Volatile
    private var warmedVersion: String? = null

    /**
     * The warm-path WebView version. Returns [warmedVersion] when [warmUp]
     * has completed; null otherwise.
     */
    public fun versionOrNull(): String? = warmedVersion

    /**
     * Resolves the WebView version and caches it in [warmedVersion].
     * Failures and null results leave the cached value unchanged.
     */
    public fun warmUp() {
        // runCatching also swallows exceptions thrown by resolveVersion. A failed or null result
        // keeps any version from an earlier warmUp.
        runCatching { resolveVersion() }.getOrNull()?.let { warmedVersion = it }
    }

    public companion object {
        /**
         * The package or its versionName may be null. Either way warmUp stores nothing and
         * versionOrNull stays null.
         */
        private val singleton = ContextSingleton { ctx ->
            WebViewInfoProvider { WebViewCompat.getCurrentWebViewPackage(ctx)?.versionName }
        }

        public fun instance(context: Context): WebViewInfoProvider = singleton[context]
    }
}
