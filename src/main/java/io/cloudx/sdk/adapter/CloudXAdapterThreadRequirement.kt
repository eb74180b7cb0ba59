package io.cloudx.sdk.adapter

/** The thread an adapter call must run on. */
enum class CloudXAdapterThreadRequirement { MAIN, BACKGROUND, ANY }
