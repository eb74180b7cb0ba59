package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.CoroutineScope

/** Where to find an ad's player: the network, format, scope, the object id and method to read. */
class AdPlayerConfig(
    val adSdk: AdSdk,
    val adFormat: AdFormat,
    val scope: CoroutineScope? = null,
    val webViewRefId: RefId? = null,
    val contextMethodName: String? = null,
)
