package io.cloudx.sdk.internal.adapter

import io.cloudx.sdk.adapter.CloudXAdapterLoadParams

/**
 * There is a single instance, returned by every createLoadParams call.
 */
internal object LoadParamsImpl : CloudXAdapterLoadParams {
    // Load params carry no data.
}
