package p.haeg.ads

import android.os.Build
import android.webkit.WebView
import com.mibefen.sdk.engine.MibeFen
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Process-wide settings shared by the SDK, with most values resolved lazily on first access.
 */
internal object SdkSettings {
    // A random id, generated once per process.
    val sessionUuid: UUID by lazy {
        UUID.randomUUID()
    }

    var userAgent: String = ""
        private set

    private val initialized: AtomicBoolean = AtomicBoolean(false)
    private val userAgentReady: AtomicBoolean = AtomicBoolean(false)

    /**
     * The app's package name.
     */
    val packageName: String? by lazy {
        MibeFen.getContext()?.packageName
    }

    /**
     * Returns the version name of the running app
     */
    val appVersionName: String? by lazy {
        // Yields "" when the package info has no version name, and null only when there is no
        // context.
        MibeFen.getContext()?.let { context ->
            MibeFen.getContext()?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName ?: ""
        }
    }

    /**
     * Returns the version code of the running app
     */
    val appVersionCode: Long? by lazy {
        MibeFen.getContext()?.let { context ->
            context.packageManager?.getPackageInfo(context.packageName, 0)?.let {
                // longVersionCode exists from API 28; older devices fall back to the int
                // versionCode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    it.longVersionCode
                } else {
                    @Suppress("DEPRECATION")
                    it.versionCode.toLong()
                }
            }
        }
    }

    lateinit var userAgentOverride: String

    val notFujitsuDevice: Boolean by lazy {
        // A null manufacturer counts as not Fujitsu; the match ignores case.
        !(Build.MANUFACTURER?.contains("fujitsu", true) ?: false)
    }

    // Reads the user agent from a new WebView and stores it locally.
    private fun loadUserAgent() {
        MibeFen.getContext()?.let { context ->
            try {
                // A WebView is constructed here, so this must run on the main thread, as
                // withUserAgent arranges. On failure, userAgent and the ready flag keep their
                // previous values.
                userAgent = WebView(context).settings.userAgentString
                LocalPrefs.getInstance().putString("ua", userAgent)
                userAgentReady.set(true)
            } catch (e: Exception) {
                e.report()
            }
        }
    }

    private val startTime: Long by lazy { System.currentTimeMillis() }

    private var callCount: Int = 0

    fun getCallCount(): Int {
        // Pre-increment, so the first call returns 1.
        return ++callCount
    }

    fun getSessionSeconds(): Long {
        // toSeconds truncates, so 2500 ms elapsed gives 2.
        val diffInMillis = System.currentTimeMillis() - startTime
        return TimeUnit.MILLISECONDS.toSeconds(diffInMillis)
    }

    fun setUserAgentFromWebView(userAgentFromRunningWebview: String?) {
        // We are not interested in the user agent from a web view if we already have one.
        if (!userAgentReady.get() && !userAgentFromRunningWebview.isNullOrEmpty()) {
            userAgentReady.set(true)
            this.userAgent = userAgentFromRunningWebview
            LocalPrefs.getInstance().putString("ua", SdkSettings.userAgent)
        }
    }

    private var initializationStart = 0L

    fun onInitializationStarted() {
        initializationStart = System.currentTimeMillis()
    }

    fun onInitializationFinished() {
        markInitialized()
        Logger.debug("initialization took ${System.currentTimeMillis() - initializationStart} ms")
    }

    /** A new SDK or app version reads its config afresh. */
    fun isRefreshForced(): Boolean = sdkUpdated

    fun markInitialized() {
        if (initialized.get()) return
        initialized.set(true)
    }

    // UserAgent loads synchronously or asynchronously depending on whether it is available in the local prefs.
    fun initialize() {
        withUserAgent {
            // Access sessionUuid and startTime early so both are populated before they are used elsewhere.
            sessionUuid
            startTime
        }
    }

    fun isUserAgentMissing(): Boolean {
        return !userAgentReady.get()
    }

    /**
     * Evaluated once when the object is created, reading LocalPrefs at that moment.
     */
    private val sdkUpdated: Boolean = checkSdkVersionChanged()

    fun isSdkUpdated(): Boolean {
        return sdkUpdated
    }

    private fun checkSdkVersionChanged(): Boolean {
        val lastVersion =
            LocalPrefs.getInstance().getString("sdk_last_version", "0")
        // Missing keys default to "0", so a first run always counts as updated.
        if ("2.35.0" != lastVersion) {
            return true
        }
        val lastPVersion =
            LocalPrefs.getInstance().getString("p_last_version", "0")
        if (appVersionName != lastPVersion) {
            return true
        }
        return false
    }

    fun withUserAgent(callback: () -> Unit) {

        // If we already know the UA, let's not bother with the async procedure.
        if (userAgent.length > 0) {
            callback()
            return
        }

        // If the SDK is not updated, we might have it in the local prefs, let's use that to avoid the async procedure.
        if (!sdkUpdated) {
            // The ready flag is not set on this path, so setUserAgentFromWebView can still replace
            // a cached value.
            LocalPrefs.getInstance().getString("ua", null)?.let {
                userAgent = it
                callback()
                return
            }
        }

        // Otherwise read it from a WebView, switching to the main thread if needed.
        if (ClassUtils.isMainThread()) {
            loadUserAgent()
            callback()
        } else {
            // In this branch the callback runs later on the main thread, after withUserAgent has
            // returned.
            AppCoroutines.scope.launch(Dispatchers.Main) {
                loadUserAgent()
                callback()
            }
        }
    }
}
