// Stand-in for the minified name androidx.compose.runtime.e1: a class R8 merged from several roles.
// Written here: the app open ad space of AdConfigurator. It holds the ad networks by name (a), the
// regular configuration (c), the fast one (d_3, Kotlin: d) and whether the fast one is used (b_3,
// Kotlin: b); l builds the app open ad of a nickname through its network.
// In coil's disk cache it is also the entry's editor: the cache e, the entry c, and i ends the
// edit, keeping what was written when it succeeded.
// Written for the build: it names the app's own app open ad types.
package androidx.compose.runtime

import com.garlano.coreprovider.ads.appopen.AppOpenCallbacks
import com.garlano.coreprovider.ads.domain.SimpleAdsConfiguration
import com.garlano.coreprovider.ads.network.AdNetwork

class e1(
    @JvmField val a: Map<String, Any>,
    @JvmField var c: Any?,
    @JvmField var d_3: Any?,
    @JvmField var b_3: Boolean,
) {
    var b: Boolean
        get() = b_3
        set(value) {
            b_3 = value
        }

    var d: Any?
        get() = d_3
        set(value) {
            d_3 = value
        }

    @JvmField
    var e: Any? = null

    /** Ends the edit of entry c in the disk cache e; with [success] the written files are kept. */
    fun i(success: Boolean) {
        (e as coil.disk.f).completeEdit(c as coil.disk.b, success)
    }

    /** A new app open ad for the regular or fast configuration named [nickname]. */
    fun l(nickname: String): AppOpenCallbacks {
        val config = listOf(c, d_3).filterIsInstance<SimpleAdsConfiguration>().firstOrNull { it.nickname == nickname }
            ?: throw IllegalArgumentException("Unknown app open network '$nickname'")
        val network = a[config.adSdk.name] as? AdNetwork
            ?: throw IllegalArgumentException("No ad network '${config.adSdk.name}'")
        return network.createAppOpenAd(config)
            ?: throw IllegalArgumentException("Network '$nickname' has no app open ads")
    }
}
