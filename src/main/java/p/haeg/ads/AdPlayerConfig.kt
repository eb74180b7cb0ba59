package p.haeg.ads

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.CoroutineScope

/** Where to find an ad's player: the network, format, scope, the object id and method to read. */
class AdPlayerConfig(
    val adSdk: AdSdk,
    val adFormat: AdFormat,
    val scope: CoroutineScope? = null,
    val webViewRefId: RefId? = null,
    val contextMethodName: String? = null,
) {
    /**
     * The form the Java adapters build: the data type, the two dispatchers, the owner and the last
     * value are not read; a scope given as anything but a CoroutineScope counts as none.
     */
    constructor(
        adSdk: AdSdk,
        adFormat: AdFormat,
        dataType: AdDataType?,
        scope: Any?,
        webViewRefId: RefId?,
        dispatcher: Any?,
        mainDispatcher: Any?,
        contextMethodName: String?,
        owner: PlayerConfigOwner?,
        extra: Any?,
    ) : this(adSdk, adFormat, scope as? CoroutineScope, webViewRefId, contextMethodName)
}
