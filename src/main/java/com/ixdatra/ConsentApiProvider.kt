package com.ixdatra

private val apiLazy: ConsentApi by lazy { createApi() }

private fun createApi(): ConsentApi {
    return ApiClient2.create2<ConsentApi>()
}

/**
 * Returns the shared consent API singleton.
 */
val api: ConsentApi get() = apiLazy
