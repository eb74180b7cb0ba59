package io.cloudx.sdk.adapter

/** Starts a network's SDK once, at initialization; reports through the params' listener. */
abstract class CloudXAdapterInitializer {
    open val initThreadRequirement: CloudXAdapterThreadRequirement = CloudXAdapterThreadRequirement.MAIN

    abstract fun initialize(params: CloudXAdapterInitParams)
}
