package com.ixdatra.partners

import android.content.Context
import com.ixdatra.models.Extras
import com.ixdatra.partners.models.AdapterConsent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * A partner SDK as the hub drives it, written from the adapters under `adapters/` and the hub's
 * readers (AdapterFetcher, DiagnosticsReport): the hub core that loads partners has no source in
 * the first commit. Each step runs the adapter's own hook and records where the partner stands;
 * the scope is the adapter's own, for the work its start launches.
 */
abstract class PartnerAdapter(
    @get:JvmName("id") val id: String,
    val name: String,
    @get:JvmName("version") val version: String?,
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    private var extras: Extras? = null

    var isDisabled: Boolean = false
        private set
    var isReady: Boolean = false
        private set
    var isStarted: Boolean = false
        private set

    protected open suspend fun onInitialize(context: Context, extras: Extras) {}
    protected open suspend fun onStart(context: Context) {}
    protected open suspend fun onStop(context: Context) {}
    protected open suspend fun onClearUserData(context: Context) {}

    // The hub's readers use both forms: the properties and these getters.
    fun getExtras(context: Context): Extras? = extras
    fun getId(): String = id
    fun getVersion(): String? = version

    /** Hands the partner its settings from the hub's config; a throw leaves it not ready. */
    suspend fun initialize(context: Context, extras: Extras) {
        this.extras = extras
        onInitialize(context, extras)
        isReady = true
    }

    suspend fun start(context: Context) {
        if (isDisabled || !isReady || isStarted) return
        onStart(context)
        isStarted = true
    }

    suspend fun stop(context: Context) {
        if (!isStarted) return
        onStop(context)
        isStarted = false
    }

    /** Stops the partner and keeps it stopped (the hub's config no longer lists it). */
    suspend fun disable(context: Context) {
        stop(context)
        isDisabled = true
    }

    suspend fun clearUserData(context: Context) = onClearUserData(context)
}

/** A partner that may run only under the consent its [consentConfig] names. */
abstract class ConsentPartnerAdapter(id: String, name: String, version: String?) :
    PartnerAdapter(id, name, version) {
    abstract val consentConfig: AdapterConsent
}
