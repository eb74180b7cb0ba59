package io.cloudx.sdk.adapter

/** Gives the key-value pairs a network wants sent with each bid request. */
abstract class CloudXAdapterBidRequestExtrasProvider {
    open val extrasThreadRequirement: CloudXAdapterThreadRequirement
        get() = CloudXAdapterThreadRequirement.MAIN

    abstract fun provideExtras(params: CloudXAdapterBidExtrasParams)
}
