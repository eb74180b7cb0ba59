package io.cloudx.sdk.adapter

/** Parameters of an adapter's load call. */
interface CloudXAdapterLoadParams
