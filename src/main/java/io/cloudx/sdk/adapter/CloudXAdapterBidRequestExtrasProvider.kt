package io.cloudx.sdk.adapter

/** Gives the key-value pairs a network wants sent with each bid request. */
interface CloudXAdapterBidRequestExtrasProvider {
    val extrasThreadRequirement: CloudXAdapterThreadRequirement
        get() = CloudXAdapterThreadRequirement.MAIN

    fun provideExtras(params: CloudXAdapterBidExtrasParams)
}
