package com.ixdatra.partners

import android.content.Context
import com.ixdatra.Config2
import com.ixdatra.getJson
import com.ixdatra.models.Extras
import com.ixdatra.partners.models.AdapterConsent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * A partner SDK as the hub drives it, written from the adapters under `adapters/` and the hub's
 * reader AdapterFetcher: the hub core that loads and drives partners has no source in the first
 * commit. The hooks are the adapters' own; the scope is the adapter's, for the work its start
 * launches.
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

    /**
     * This partner's settings from the hub's config, which Session2 keeps under "config" in the
     * hub's preferences; null while the hub holds no config or the config names no such partner.
     */
    fun getExtras(context: Context): Extras? =
        context.getSharedPreferences("com.ixdatra", Context.MODE_PRIVATE)
            .getJson<Config2>("config", Config2::class.java)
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
