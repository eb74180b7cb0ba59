package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.CoroutineScope

/**
 * What an ad's features are built from: its bus and scope, the network and format, the names the
 * network's ad screens go by, the mediation and unit that loaded it, and its player's muter.
 */
class AdLoaderConfig @JvmOverloads constructor(
    val eventBus: EventBus,
    val scope: CoroutineScope,
    val adSdk: AdSdk,
    val featureNames: List<String>,
    val adFormat: AdFormat,
    val mediatorSdk: AdSdk?,
    val adUnitId: String?,
    var adAdapter: Any?,
    var presenter: Any? = null,
) {
    /** The creative the ad shows, once known. */
    var adContent: String = ""

    var adView: Any? = null

    val classNames: List<String> get() = featureNames

    fun release() {
        adAdapter = null
        presenter = null
        adView = null
    }
}
