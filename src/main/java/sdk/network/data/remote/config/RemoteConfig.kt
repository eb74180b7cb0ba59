/*
 * Keeps one process-wide remote configuration, restores it from stored JSON and decides whether it
 * is still fresh. Either init or localInit sets up the three lateinit dependencies and parses the
 * cached JSON. isConfigValid and hasConfig call localInit themselves, so they work before any
 * explicit init. Freshness compares the stored last-fetch time with the config's own fetch
 * interval, using currentTimeProvider as the clock.
 */
package sdk.network.data.remote.config

import android.content.Context
import androidx.annotation.Keep
import com.tordato.countryradios.common.RemoteConfigFetchLambda
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import sdk.network.data.remote.network.parseTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.network.IdentityManager
import sdk.network.RepositoryHolder
import sdk.network.data.manager.CollectionManager
import sdk.network.data.remote.model.RemoteConfigurationDto

@Keep
object RemoteConfig {
    private const val TAG = "RemoteConfig"

    // In-memory cache (restored from storage on init)
    internal var config: RemoteConfigurationDto? = null

    /** The remote config in force, null until one is loaded. */
    fun getConfig(): RemoteConfigurationDto? = config

    // Time provider - overridable
    internal var currentTimeProvider: () -> Long = { System.currentTimeMillis() }

    /**
     * Each of these is set by whichever of init or localInit runs first, and neither one
     * overwrites it afterwards.
     */
    internal lateinit var prefs: RepositoryHolder
    internal lateinit var identityManager: IdentityManager
    internal lateinit var collectionManager: CollectionManager

    fun isConfigValid(appContext: android.content.Context): Boolean {
        localInit(appContext)
        val cfg = config ?: return false

        // A missing timestamp reads as 0, which makes the age the full current epoch time, so the
        // config counts as stale unless its interval is enormous.
        val last = q.getLongPreference(prefs.repository, "remote_config_last_fetch_time", 0L)
        val age = currentTimeProvider() - last
        // This converts minutes to milliseconds: an interval of 60 gives 60 * 60 * 1000 =
        // 3,600,000 ms, so a fetch 59 minutes ago is valid and one 60 or more minutes ago is not.
        val validityPeriod = cfg.configurationFetchIntervalMinutes * 60 * 1000L
        return age < validityPeriod
    }

    /**
     * Check if a remote config is loaded and still within its fetch interval.
     */
    internal fun hasConfig(appContext: android.content.Context): Boolean {
        return isConfigValid(appContext)
    }

    fun localInit(appContext: android.content.Context) {
        // These guards make repeated calls leave existing dependencies and an already loaded
        // config untouched.
        if (!::prefs.isInitialized) {
            prefs = RepositoryHolder(appContext)
        }
        if (!::identityManager.isInitialized) {
            identityManager = kotlin.math.a.d(appContext)
        }
        if (!::collectionManager.isInitialized) {
            collectionManager = kotlin.math.a.a(appContext)
        }
        if (config == null) {
            val jsonConfig = q.getStringPreference(prefs.repository, "remote_config_json")
            config = jsonConfig?.let {
                try {
                    it.parseTo(RemoteConfigurationDto::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }

        // Initialize config version check
        config?.let {
            val storedVersion = q.getLongPreference(prefs.repository, "remote_config_version", 0L)
            // The stored version is written only when it differs from the loaded config's
            // configVersion.
            if (storedVersion != it.configVersion) {
                q.putLongPreference(prefs.repository, "remote_config_version", config?.configVersion ?: 0L)
            }
        }
    }

    internal suspend fun fetchAndPersistConfig(appContext: android.content.Context): Boolean {
        // Runs the fetch lambda on the IO dispatcher and hands its Boolean result back to the
        // suspended caller.
        return withContext(Dispatchers.IO) { RemoteConfigFetchLambda(appContext)() }
    }

    /**
     * Whether the SDK is enabled. Always returns true.
     */
    internal fun isSdkEnabled(): Boolean {
        return true
    }

    /**
     * Initialize RemoteConfig once with its context and dependencies.
     */
    internal fun init(
        appContext: android.content.Context,
        identityManager: IdentityManager,
        collectionManager: CollectionManager
    ) {
        // The whole body is guarded by prefs. If localInit has already run, the identityManager
        // and collectionManager passed here are ignored in favour of the ones localInit built.
        if (!::prefs.isInitialized) {
            prefs = RepositoryHolder(appContext)
            this@RemoteConfig.identityManager = identityManager
            this@RemoteConfig.collectionManager = collectionManager

            // Restore config from storage
            val jsonConfig = q.getStringPreference(prefs.repository, "remote_config_json")
            config = jsonConfig?.let {
                try {
                    it.parseTo(RemoteConfigurationDto::class.java)
                } catch (e: Exception) {
                    null
                }
            }

            // Initialize config version check
            config?.let {
                val storedVersion = q.getLongPreference(prefs.repository, "remote_config_version", 0L)
                if (storedVersion != it.configVersion) {
                    q.putLongPreference(prefs.repository, "remote_config_version", config?.configVersion ?: 0L)
                }
            }
        }
    }
}
