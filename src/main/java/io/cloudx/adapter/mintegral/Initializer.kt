// Written for the build: CloudX's Mintegral initializer, which no source file holds
// (the Mintegral adapters check isMintegralSdkInitialized, which only a start sets). It starts the
// Mintegral SDK with the app id and key of the config's Mintegral init data.
package io.cloudx.adapter.mintegral

import androidx.annotation.Keep
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.adapter.CloudXAdapterInitParams
import io.cloudx.sdk.adapter.CloudXAdapterInitializer
import io.cloudx.sdk.adapter.CloudXAdapterThreadRequirement
import io.cloudx.sdk.toCloudXError

@Keep
object Initializer : CloudXAdapterInitializer() {

    override val initThreadRequirement: CloudXAdapterThreadRequirement =
        CloudXAdapterThreadRequirement.MAIN

    override fun initialize(params: CloudXAdapterInitParams) {
        val listener = params.listener
        if (isMintegralSdkInitialized()) {
            listener.onInitialized()
            return
        }
        val appId = params.serverExtras.getMintegralAppId()
        val appKey = params.serverExtras.getMintegralAppKey()
        if (appId.isNullOrEmpty() || appKey.isNullOrEmpty()) {
            params.logger.e("Mintegral app ID or app key is null or empty")
            listener.onInitializationFailed(
                CloudXErrorCode.ADAPTER_INVALID_SERVER_EXTRAS.toCloudXError("Mintegral app ID or app key is null or empty")
            )
            return
        }
        val sdk = MBridgeSDKFactory.getMBridgeSDK()
        sdk.init(sdk.getMBConfigurationMap(appId, appKey), params.context.applicationContext, object : SDKInitStatusListener {
            override fun onInitSuccess() {
                params.logger.d("Mintegral SDK initialized")
                mintegralSdkInitialized.set(true)
                listener.onInitialized()
            }

            override fun onInitFail(message: String?) {
                params.logger.e("Mintegral SDK failed to initialize: $message")
                listener.onInitializationFailed(message.toMintegralError())
            }
        })
    }
}
