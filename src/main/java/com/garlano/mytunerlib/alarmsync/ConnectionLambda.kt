package com.garlano.mytunerlib.alarmsync

import android.app.ActivityManager
import com.garlano.mytunerlib.client.ApiClient
import com.garlano.mytunerlib.client.SyncHttpClient
import com.garlano.mytunerlib.core.settings.PreferenceStore
import com.garlano.mytunerlib.events.stats.config.StatsConfig
import com.garlano.mytunerlib.model4.ExecutorHolder
import com.garlano.mytunerlib.ui.toggle.Toggle
import java.util.UUID

/**
 * The providers SyncRepository builds its lazy parts from, one class with a selector per provider:
 * 6 the API client (its address is the setting mytunerlib.api.url: the code's own is hidden), 2 the
 * statistics config (the session settings' batch size, network time limit, retries, last sync and
 * retry pause), 0 the user token (the installation id kept
 * in the preferences, made once), 1 the request mode (ON while the app is in the foreground).
 */
class ConnectionLambda(val repository: SyncRepository, val selector: Int) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        6 -> ApiClient(System.getProperty("mytunerlib.api.url"), SyncHttpClient(ExecutorHolder()))
        2 -> repository.clientConfig.settings.let {
            StatsConfig(it.batchSize, it.networkTimeout, it.maxRetries, it.lastSync ?: 0L, it.retryDelay)
        }
        0 -> installationId()
        1 -> {
            val state = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(state)
            if (state.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) Toggle.ON else Toggle.OFF
        }
        else -> throw IllegalArgumentException("No provider $selector")
    }

    private fun installationId(): String {
        val storage = repository.storage
        storage.cachedKey?.let { return it }
        synchronized(storage.lock) {
            val store = storage.preferenceStore as PreferenceStore
            val id = storage.cachedKey ?: store.prefs.getString(store.nameKey.value, null)
                ?: UUID.randomUUID().toString().also { store.saveString(store.nameKey.value, it) }
            storage.cachedKey = id
            return id
        }
    }
}
