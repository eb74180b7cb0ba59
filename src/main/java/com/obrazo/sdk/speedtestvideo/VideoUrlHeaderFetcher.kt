package com.obrazo.sdk.speedtestvideo

import okhttp3.OkHttpClient

/**
 * Reads the CDN location (colo) header of a video url with a HEAD request on its own client: see
 * fetchColoHeader and HeaderFetchCoroutine.
 */
internal interface VideoUrlHeaderFetcher {
    class Impl : VideoUrlHeaderFetcher {
        val logger = Logger()
        val client = OkHttpClient()
    }
}
