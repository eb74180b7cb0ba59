/*
 * Keeps one LocalizedName, taken from source or from preferences, and a fallback PlainName that is
 * created once and saved in preferences. A boolean flag in preferences records that no usable item
 * was found. loadStoredItem tries source.D() and then the saved values, and sets that flag when
 * nothing passes. fetchItem uses the flag to choose between the loaded item and the fallback. The
 * locks live in the companion and are shared by every instance, while the two caches belong to
 * each instance.
 */
package com.garlano.mytunerlib.location2

import androidx.appcompat.widget.w
import androidx.compose.animation.f
import com.garlano.mytunerlib.continuations2.LazyProviders
import com.garlano.mytunerlib.core.settings.PreferenceStore
import com.garlano.mytunerlib.services.platform.context.settings.store.PlaybackState
import com.garlano.mytunerlib.device.ValueSupplier
import com.garlano.mytunerlib.digits.DigitCodes
import com.garlano.mytunerlib.error.Ignorable
import com.garlano.mytunerlib.support.MissingDataException as MissingValueException
import com.garlano.mytunerlib.labels.LocalizedName
import com.garlano.mytunerlib.labels.PlainName
import com.garlano.mytunerlib.net.coroutines.CoroutineScopeHolder
import kotlin.jvm.Volatile
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ConfigStore internal constructor(
    private val store: PlaybackState,
    prefetch: Boolean,
    private val autoWrite: Boolean,
    private val localOnly: Boolean,
    private val source: w,
) : Ignorable {

    init {
        if (prefetch && source.P()) {
            // When prefetch is set and source.P() holds, work is launched in a coroutine scope
            // during construction instead of waiting for a first call.
            CoroutineScopeHolder.launchInScope(LazyProviders.getPreferences(), null, f(this, null, 25) as Function2<*, *, *>, 3)
        }
    }

    /**
     * Returns the cached or stored item. If none is cached, tries [source] a limited number of times,
     * saving what it returns, and falls back to the saved values. Returns null right away if the saved
     * flag is set (unless [localOnly]), and sets the flag when no usable item is found.
     */
    internal suspend fun loadStoredItem(): LocalizedName? {
        if (!localOnly && readFlag()) return null
        var result = cachedItem
        if (result == null) {
            if (source.P()) {
                var attempts = 0
                val cool = DigitCodes.FIVE
                // Each attempt tries source.D() and then the saved values, for at most
                // DigitCodes.FIVE rounds.
                while (attempts < cool) {
                    // Exceptions from source.D() become null, and a non-null item is saved before
                    // it is used.
                    result = runCatching {
                        source.D().also { item -> if (item != null) saveItem(item) }
                    }.getOrNull()
                    if (result == null) {
                        result = synchronized(syncLock) {
                            val mainStore = (store as PreferenceStore)
                            mainStore.prefs.getString(mainStore.flagKey.value as String, null)?.let { name ->
                                LocalizedName(name, (store as PreferenceStore).prefs.getBoolean((store as PreferenceStore).listenerKey.value as String, true))
                            }
                        }
                    }
                    if (result != null) {
                        // Caching the item lets later calls skip source and the preferences.
                        cachedItem = result
                        break
                    }
                    attempts++
                }
            }
        }
        val localized = result
        // An item is rejected when it is plain or its name equals keyHolder. A cached item that
        // fails this test still sets the flag and yields null.
        if (localized != null && !localized.plain && localized.name != keyHolder) {
            if (localOnly) writeFlag(false)
            return localized
        }
        writeFlag(true)
        return null
    }

    // True once no usable stored item was found; the generated PlainName is used then.
    private suspend fun readFlag() = flagLock.withLock {
        (store as PreferenceStore).prefs.getBoolean((store as PreferenceStore).defaultGroup.value as String, false)
    }

    /**
     * cachedSource is checked again inside sourceLock, so one instance calls supplier at most
     * once. A name already saved in preferences is reused before supplier is asked.
     */
    private suspend fun getOrCreateSource(supplier: ValueSupplier): PlainName {
        return cachedSource ?: sourceLock.withLock {
            cachedSource ?: run {
                val existing = (store as PreferenceStore).prefs.getString((store as PreferenceStore).timeoutKey.value as String, null)
                if (existing != null) {
                    PlainName(existing).also { cachedSource = it }
                } else {
                    (supplier() as PlainName).also {
                        (store as PreferenceStore).saveString((store as PreferenceStore).timeoutKey.value as String, it.name)
                        cachedSource = it
                    }
                }
            }
        }
    }

    /**
     * Example: with autoWrite true, localOnly false and the flag false, a failed load sets the
     * flag. The second readFlag then returns the fallback PlainName.
     */
    internal suspend fun fetchItem() = runCatching {
        if (autoWrite && !localOnly && readFlag()) {
            return@runCatching getOrCreateSource(ValueSupplier.newId)
        }
        val existing = loadStoredItem()
        if (existing != null && !existing.plain && existing.name != keyHolder) {
            return@runCatching existing
        }
        if (autoWrite && !localOnly && readFlag()) {
            return@runCatching getOrCreateSource(ValueSupplier.newId)
        }
        // Reached only with a null item, so the result fails with MissingValueException.
        existing ?: throw MissingValueException()
    }

    private suspend fun writeFlag(value: Boolean) = flagLock.withLock {
        (store as PreferenceStore).saveBoolean((store as PreferenceStore).defaultGroup.value as String, value)
    }

    private fun saveItem(item: LocalizedName) {
        synchronized(syncLock) {
            (store as PreferenceStore).saveBoolean((store as PreferenceStore).listenerKey.value as String, item.plain)
            (store as PreferenceStore).saveString((store as PreferenceStore).flagKey.value as String, item.name)
        }
    }

    /**
     * These locks are shared by all instances.
     */
    companion object {
        private val sourceLock = Mutex()
        private val flagLock = Mutex()
        private val syncLock = Any()
        private val keyHolder by lazy(ValueSupplier.randomId)
    }

    @Volatile private var cachedItem: LocalizedName? = null
    @Volatile private var cachedSource: PlainName? = null
}
