package com.ixdatra

private val apiLazy: ConsentApi by lazy { createApi() }

private fun createApi(): ConsentApi {
    return ApiClient.create<ConsentApi>()
}

/**
 * Returns the shared consent API singleton.
 */
val api: ConsentApi get() = apiLazy
