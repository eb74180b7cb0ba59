// Stand-in for the minified name androidx.appcompat.widget.w: a class R8 merged from several roles.
// The one-value holder (c_3: the value its callers hand in, a context, an exception policy, ...)
// and the banner, MREC and interstitial ad space of AdConfigurator. It holds the ad
// networks by AdNetworkType name (a), the default configurations (c) and network order (d), the
// current ones (f, g) that the remote config replaces through n, the MibeFen switch (b) and the
// ad format (e: 4 banners, 5 interstitials); o builds the banner and q the interstitial of a
// nickname through its network (an AdNetwork of the app, reached by its factory method's name, as
// the stubs cannot name the app's types). Java callers read f and g under the space's monitor.
package androidx.appcompat.widget

import com.garlano.coreprovider.ads.banners.BannerAdapter
import okhttp3.HttpUrl.Companion.toHttpUrl
import com.garlano.coreprovider.ads.domain.BannerAdsConfiguration
import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration
import com.garlano.coreprovider.ads.interstitials.InterstitialController

@Suppress("UNCHECKED_CAST")
open class w(
    @JvmField val a: Map<String, Any>,
    configurations: List<*>,
    order: List<String>,
    @JvmField val b: Function0<*>?,
    @JvmField val e: Int,
) {
    /** The one-value holder's value. */
    @JvmField
    var c_3: Any? = null

    /** The context a state receiver is registered on (foundation.c0 kind 12 unregisters it there). */
    @JvmField
    var b_3: Any? = null

    constructor(c_3: Any?) : this(emptyMap(), emptyList<Any>(), emptyList(), null, 0) {
        this.c_3 = c_3
    }

    constructor() : this(null)

    /** The inline VAST ad's tracker: keeps the event sink; the stand-in reports no events. */
    constructor(sink: Any?, impressionTrackers: List<*>, clickTrackers: List<*>, errorTrackers: List<*>) : this(sink)

    /** The playback repository's ad player: a stand-in that plays no ads. */
    constructor(context: Any?, store: Any?, settings: Any?, rateLimit: Any?, preloader: Any?) : this(context)

    /**
     * MediaRepository's location queue: e_3 is its location client (the fused one),
     * M asks it for updates delivered to a pending intent, H for the current location.
     */
    constructor(context: android.content.Context, settings: com.garlano.mytunerlib.callbacks.PlayerSettings, syncEnabled: Boolean, downloadManager: androidx.media3.exoplayer.offline.e) : this(context) {
        e_3 = com.garlano.mytunerlib.platform.location.LocationProviderClient(context, false)
    }

    /** The location queue's client. */
    @JvmField
    var e_3: Any? = null

    /** Asks for the updates of request to intent, batched up to maxDelayMillis. */
    fun M(request: com.garlano.mytunerlib.platform.location.request.LocationRequestSpec, intent: android.app.PendingIntent, maxDelayMillis: Long) {
        val location = com.google.android.gms.location.LocationRequest.Builder(request.toLocationRequest())
            .setMaxUpdateDelayMillis(maxDelayMillis).build()
        (e_3 as com.garlano.mytunerlib.platform.location.LocationProviderClient).fusedClient.requestLocationUpdates(location, intent)
    }

    /** The current location, or null when none comes within timeoutMillis. */
    suspend fun H(timeoutMillis: Long): android.location.Location? {
        val client = e_3 as? com.garlano.mytunerlib.platform.location.LocationProviderClient ?: return null
        return kotlinx.coroutines.withTimeoutOrNull(timeoutMillis) {
            kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
                client.fusedClient.getCurrentLocation(com.google.android.gms.location.Priority.PRIORITY_BALANCED_POWER_ACCURACY, null)
                    .addOnCompleteListener { task -> continuation.resumeWith(Result.success(if (task.isSuccessful) task.result else null)) }
            }
        }
    }

    /** Whether an ad is playing: the ad player stand-in plays none. As ConfigStore's name source: none is reachable. */
    fun P(): Boolean = false

    /** ConfigStore's name source's name: none (P is false, so it is not asked). */
    fun D(): com.garlano.mytunerlib.labels.LocalizedName? = null

    // The interstitial space reads its configurations by these types; a banner space holds
    // BannerAdsConfiguration values in the same lists.
    @JvmField
    var c: List<InterstitialAdsConfiguration> = configurations as List<InterstitialAdsConfiguration>

    @JvmField
    var d: List<String> = order

    @JvmField
    var f: List<InterstitialAdsConfiguration> = c

    @JvmField
    var g: List<String> = d

    /**
     * Takes the given configurations and order when both are filled and the order names one of
     * the configurations; otherwise goes back to the defaults.
     */
    fun n(configurations: List<*>, order: List<String>) {
        synchronized(this) {
            val named = configurations.any { config -> nicknameOf(config) in order }
            if (order.isNotEmpty() && named) {
                f = configurations as List<InterstitialAdsConfiguration>
                g = order
            } else {
                f = c
                g = d
            }
        }
    }

    /** A new banner for the configuration named [nickname]; unknown names throw. */
    fun o(nickname: String, style: com.google.android.material.shape.e): BannerAdapter {
        val config = find(nickname) as? BannerAdsConfiguration
            ?: throw IllegalArgumentException("Unknown banner network '$nickname'")
        return create(config.adSdk.name, "createBannerAd", config, b!!.invoke() as Boolean, style) as BannerAdapter?
            ?: throw IllegalArgumentException("Network '$nickname' has no banners")
    }

    /** A new interstitial for the configuration named [nickname]; unknown names throw. */
    fun q(nickname: String, helper: Any?): InterstitialController {
        val config = find(nickname) as? InterstitialAdsConfiguration
            ?: throw IllegalArgumentException("Unknown interstitial network '$nickname'")
        return create(config.adSdk.name, "createInterstitialAd", config, b!!.invoke() as Boolean, helper) as InterstitialController?
            ?: throw IllegalArgumentException("Network '$nickname' has no interstitials")
    }

    private fun find(nickname: String): Any? =
        synchronized(this) { f as List<*> }.firstOrNull { nicknameOf(it) == nickname }

    /** Calls the network's factory [method] (AdNetwork's createBannerAd or createInterstitialAd). */
    private fun create(name: String, method: String, vararg args: Any?): Any? {
        val network = a[name] ?: throw IllegalArgumentException("No ad network '$name'")
        return network.javaClass.methods.first { it.name == method && it.parameterCount == args.size }
            .invoke(network, *args)
    }

    private fun nicknameOf(config: Any?): String? = when (config) {
        is BannerAdsConfiguration -> config.nickname
        is InterstitialAdsConfiguration -> config.nickname
        else -> null
    }

    companion object {
        /**
         * The API client role (callers foundation.a kind 22 and DeviceReportLambda):
         * a GET of the endpoint address with the query parameters and headers given, run on the IO
         * dispatcher; it answers the response's body text, or null when the server answers with an
         * error. The call's name, the request hook and the body are not used by a GET; the device
         * type was read by the caller and goes in its own headers.
         */
        @JvmStatic
        fun J(
            client: w,
            endpoint: String,
            name: String,
            body: String,
            deviceType: String,
            headers: Map<*, *>,
            request: Any?,
            query: Map<*, *>?,
            continuation: kotlin.coroutines.Continuation<*>,
            mask: Int,
        ): Any? = kotlinx.coroutines.callSuspend(continuation) {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                val url = endpoint.toHttpUrl().newBuilder()
                query?.forEach { (key, value) -> url.addQueryParameter(key.toString(), value?.toString()) }
                val call = okhttp3.Request.Builder().url(url.build())
                headers.forEach { (key, value) -> call.header(key.toString(), value.toString()) }
                okhttp3.OkHttpClient().newCall(call.build()).execute().use { response ->
                    if (response.isSuccessful) response.body?.string() else null
                }
            }
        }
    }
}
