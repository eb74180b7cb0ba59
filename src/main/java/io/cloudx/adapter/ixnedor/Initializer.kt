// Written for the build: CloudX's Ixnedor initializer, which the app's sources do not
// hold (its rewarded adapter checks isInitialized before a load). It starts the Ixnedor SDK with the
// app id of the server's config (a missing or blank one fails) and then counts as initialized.
package io.cloudx.adapter.ixnedor

import androidx.annotation.Keep
import com.ixnedor.sdk.adsbase.IxnedorSDK
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.adapter.CloudXAdapterInitParams
import io.cloudx.sdk.adapter.CloudXAdapterInitializer
import io.cloudx.sdk.toCloudXError
import java.util.concurrent.atomic.AtomicBoolean

@Keep
internal object Initializer : CloudXAdapterInitializer() {
    private val initialized = AtomicBoolean(false)

    fun isInitialized(): Boolean = initialized.get()

    override fun initialize(params: CloudXAdapterInitParams) {
        val appId = params.serverExtras.getIxnedorAppId()
        if (appId.isNullOrBlank()) {
            params.listener.onInitializationFailed(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError("Missing app id")
            )
            return
        }
        IxnedorSDK.init(params.context, appId, false)
        initialized.set(true)
        params.logger.d("SDK initialized")
        params.listener.onInitialized()
    }
}
