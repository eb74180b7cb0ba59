/*
 * Keeps the current SDK Config in memory and tells registered listeners when it changes.
 * refreshConfig runs one refresh at a time under a mutex. It prefers a fresh cached snapshot, then
 * a network fetch on the IO dispatcher that is saved to ConfigCache, then a cached snapshot that
 * needsRefresh. Listeners are called on the main scope.
 */
package io.draderia.sdk

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Configuration manager - handles fetching remote SDK config (geoipUrl, etc.).
 * Persistence is delegated to ConfigCache.
 */
internal object ConfigManager {
    /**
     * Listener interface for configuration changes.
     */
    interface ConfigListener {
        fun onConfigChanged(oldConfig: Config, newConfig: Config)
    }

    /**
     * The copy-on-write set lets listeners be added or removed while a notification loop iterates,
     * and it ignores duplicate registrations.
     */
    private val listeners = CopyOnWriteArraySet<ConfigListener>()
    private val mutex = Mutex()

    private val scope by lazy { MainScope() }

    /**
     * Volatile, so cachedConfig readers on any thread see the latest write without taking the
     * mutex.
     */
    @Volatile private var _cachedConfig: Config? = null

    val cachedConfig: Config?
        get() = _cachedConfig

    fun removeListener(listener: ConfigListener) {
        listeners.remove(listener)
    }

    /**
     * Load config from cache, falling back to network fetch if needed.
     */
    private suspend fun loadConfigWithFallback(context: Context): Config? {
        val cached = ConfigCache.loadConfig(context)

        return when {
            // Cached config valid - return it
            cached != null && !cached.isStale() -> {
                DraderiaLog.d("ConfigManager: loaded from cache")
                cached.config
            }
            // Cache missing/stale - try fetching from network
            else -> {
                val network = fetchFromNetwork(context)
                // A stale snapshot is used only if needsRefresh is also true. Otherwise the result
                // is null, and refreshConfig keeps the in-memory config.
                when {
                    network != null -> {
                        DraderiaLog.d("ConfigManager: loaded from network")
                        network
                    }
                    // Network failed - fallback to stale cache
                    cached != null && cached.needsRefresh() -> {
                        DraderiaLog.d("ConfigManager: loaded from stale cache")
                        cached.config
                    }
                    else -> null
                }
            }
        }
    }

    /**
     * Refresh config with mutex guard to prevent concurrent refreshes.
     */
    suspend fun refreshConfig(context: Context): Config? {
        return mutex.withLock {
            val freshConfig = loadConfigWithFallback(context)
            freshConfig?.let { updateCachedConfig(it) }
            // When nothing loads, the previous in-memory config is returned, so a failed refresh
            // can still yield a value.
            freshConfig ?: _cachedConfig
        }
    }

    /**
     * Fetch config from network API.
     */
    private suspend fun fetchFromNetwork(context: Context): Config? =
        withContext(Dispatchers.IO) {
            runCatching {
                val sdkMetadata = SdkMetadataProvider.getSdkMetadata(context)
                val apiService = ApiServiceProvider.getApiService()
                val remoteConfig = apiService.fetchConfig(sdkMetadata)
                // A response with null data throws here and is handled like any other fetch
                // failure.
                requireNotNull(remoteConfig.data)
            }.onFailure { e ->
                DraderiaLog.e("ConfigManager: failed to fetch", e)
            }.getOrNull()?.also { config ->
                DraderiaLog.v("ConfigManager: fetched successfully")
                ConfigCache.saveConfig(context, config)
            }
        }

    /**
     * Update cached config and notify listeners if changed.
     */
    private fun updateCachedConfig(newConfig: Config) {
        val oldConfig = _cachedConfig
        _cachedConfig = newConfig

        // Setting the first config ever notifies nobody, and an equal config is not announced.
        if (oldConfig != null && oldConfig != newConfig) {
            scope.launch {
                listeners.forEach { listener ->
                    runCatching {
                        // Each listener runs in its own runCatching, so one listener that throws
                        // does not stop the rest.
                        listener.onConfigChanged(oldConfig, newConfig)
                    }
                }
            }
        }
    }

    fun addListener(listener: ConfigListener) {
        listeners.add(listener)
    }
}
