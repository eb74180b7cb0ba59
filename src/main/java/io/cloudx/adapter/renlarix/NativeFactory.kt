package io.cloudx.adapter.renlarix

import androidx.annotation.Keep
import io.cloudx.sdk.adapter.CloudXNativeAdAdapter
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterFactory
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterParams

/**
 * A factory class responsible for creating instances of [CloudXNativeAdAdapter].
 * This class is marked with [@Keep] to ensure it is not obfuscated when R8/ProGuard is enabled.
 */
@Keep
object NativeFactory : CloudXNativeAdAdapterFactory() {

    /**
     * Creates an instance of [CloudXNativeAdAdapter] with the provided parameters.
     *
     * @param params The parameters required to initialize the [CloudXNativeAdAdapter].
     * @return A new instance of [CloudXNativeAdAdapter].
     */
    override fun create(params: CloudXNativeAdAdapterParams): CloudXNativeAdAdapter =
        RenlaRixNativeAdapter(params.context, params.serverExtras, params.adm, params.listener, params.logger)
}
