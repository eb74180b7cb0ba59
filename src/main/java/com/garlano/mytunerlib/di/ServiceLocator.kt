package com.garlano.mytunerlib.di

import com.garlano.mytunerlib.api.gateway.EndpointProvider
import com.garlano.mytunerlib.helpers.ApiClient

/** The SDK's shared network objects, set when the environment is chosen. */
object ServiceLocator {
    @JvmStatic
    var provider: EndpointProvider? = null

    @JvmStatic
    var client: ApiClient? = null
}
