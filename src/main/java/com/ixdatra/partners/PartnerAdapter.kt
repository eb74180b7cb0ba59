package com.ixdatra.partners

import android.content.Context
import com.ixdatra.Config
import com.ixdatra.consent.models.ConsentData
import com.ixdatra.getJson
import com.ixdatra.models.Extras
import com.ixdatra.partners.models.AdapterConsent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

/**
 * A partner SDK as the hub drives it, written from the adapters under `adapters/` and the hub's
 * reader AdapterFetcher: the hub core that loads and drives partners has no source in the first
 * commit. The hooks are the adapters' own; the scope is the adapter's, for the work its start
 * launches. The hub drives each partner through [start], [stop] and [notifyConsentChange] (the
 * registry's PartnerActions); DiagnosticsReport shows its state: disabled by a refused consent,
 * started, ready (initialized with its extras, not running) or idle.
 */
abstract class PartnerAdapter(
    @get:JvmName("id") val id: String,
    val name: String,
    @get:JvmName("version") val version: String?,
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    protected open suspend fun onInitialize(context: Context, extras: Extras) {}
    protected open suspend fun onStart(context: Context) {}
    protected open suspend fun onStop(context: Context) {}
    protected open suspend fun onClearUserData(context: Context) {}

    private val lifecycleLock = Mutex()

    @Volatile var isDisabled = false
        private set
    @Volatile var isReady = false
        private set
    @Volatile var isStarted = false
        private set

    /** Initializes the partner with its extras once, then starts it; a disabled one stays stopped. */
    fun start(context: Context): Job = launch {
        lifecycleLock.withLock {
            if (isDisabled || isStarted) return@withLock
            if (!isReady) {
                onInitialize(context, getExtras(context) ?: Extras())
                isReady = true
            }
            onStart(context)
            isStarted = true
        }
    }

    fun stop(context: Context): Job = launch {
        lifecycleLock.withLock {
            if (!isStarted) return@withLock
            isStarted = false
            onStop(context)
        }
    }

    /** A refused consent disables and stops the partner; a given one lets it start again. */
    fun notifyConsentChange(context: Context, consent: ConsentData): Job {
        isDisabled = !consent.allow
        return if (isDisabled) stop(context) else start(context)
    }

    /**
     * This partner's settings from the hub's config, which Session keeps under "config" in the
     * hub's preferences; null while the hub holds no config or the config names no such partner.
     */
    fun getExtras(context: Context): Extras? =
        context.getSharedPreferences("com.ixdatra", Context.MODE_PRIVATE)
            .getJson<Config>("config", Config::class.java)
            ?.partners?.firstOrNull { it.id == id }?.extras

    // AdapterFetcher reads these getters; the properties stand beside them.
    fun getId(): String = id
    fun getVersion(): String? = version
}

/** A partner that may run only under the consent its [consentConfig] names. */
abstract class ConsentPartnerAdapter(id: String, name: String, version: String?) :
    PartnerAdapter(id, name, version) {
    abstract val consentConfig: AdapterConsent
}
