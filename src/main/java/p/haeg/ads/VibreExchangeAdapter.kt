package p.haeg.ads

import com.mibefen.sdk.configuration.model.AdapterStatus
import com.mibefen.sdk.engine.AdSdk

/** The custom network the publisher registers for Viber's exchange; its SDK is not in the app. */
class VibreExchangeAdapter : AdNetworkRegistry.Network {
    override fun adSdk(): AdSdk = AdSdk.VIBER_EXCHANGE

    override fun sdkVersion(): String = ""

    override fun supportedVersionRange(): String = ""

    override fun status(): AdapterStatus = AdapterStatus.SDK_MISSING
}
