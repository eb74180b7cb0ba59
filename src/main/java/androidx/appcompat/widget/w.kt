// Stand-in for the minified name androidx.appcompat.widget.w: a class R8 merged from several roles.
// Written here: the banner, MREC and interstitial ad space of AdConfigurator. It holds the ad
// networks by AdNetwork2 name (a), the default configurations (c) and network order (d), the
// current ones (f, g) that the remote config replaces through n, the MibeFen switch (b) and the
// ad format (e: 4 banners, 5 interstitials); o builds the banner and q the interstitial of a
// nickname through its network. Java callers read f and g under the space's monitor.
// Also (minified part) the one-value holder form: c_3 is the value its callers hand in (a context,
// an exception policy), built by the one-argument constructor as an empty ad space.
// Written for the knot: it names the knot's banner and interstitial types.
package androidx.appcompat.widget

import com.garlano.coreprovider.ads.banners.BannerAdapter
import com.garlano.coreprovider.ads.domain.BannerAdsConfiguration
import com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration
import com.garlano.coreprovider.ads.interstitials.InterstitialController
import com.garlano.coreprovider.ads.network.AdNetwork
import com.ironsource.adqualitysdk.sdk.i.sf

@Suppress("UNCHECKED_CAST")
class w(
    @JvmField val a: Map<String, Any>,
    configurations: List<*>,
    order: List<String>,
    @JvmField val b: Function0<*>,
    @JvmField val e: Int,
) {
    // The interstitial space reads its configurations by these types; a banner space holds
    // BannerAdsConfiguration values in the same lists.
    @JvmField
    var c: List<InterstitialAdsConfiguration> = configurations as List<InterstitialAdsConfiguration>

    @JvmField
    var d: List<String> = order

    @JvmField
    var c_3: Any? = null

    constructor(value: Any?) : this(emptyMap(), emptyList<Any>(), emptyList(), { false }, 0) {
        c_3 = value
    }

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
        return network(config.adSdk.name).createBannerAd(config, b.invoke() as Boolean, style)
            ?: throw IllegalArgumentException("Network '$nickname' has no banners")
    }

    /** A new interstitial for the configuration named [nickname]; unknown names throw. */
    fun q(nickname: String, helper: sf): InterstitialController {
        val config = find(nickname) as? InterstitialAdsConfiguration
            ?: throw IllegalArgumentException("Unknown interstitial network '$nickname'")
        return network(config.adSdk.name).createInterstitialAd(config, b.invoke() as Boolean, helper)
            ?: throw IllegalArgumentException("Network '$nickname' has no interstitials")
    }

    private fun find(nickname: String): Any? =
        synchronized(this) { f as List<*> }.firstOrNull { nicknameOf(it) == nickname }

    private fun network(name: String): AdNetwork =
        a[name] as? AdNetwork ?: throw IllegalArgumentException("No ad network '$name'")

    private fun nicknameOf(config: Any?): String? = when (config) {
        is BannerAdsConfiguration -> config.nickname
        is InterstitialAdsConfiguration -> config.nickname
        else -> null
    }
}
