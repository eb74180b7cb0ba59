/*
 * Sends a HEAD request for the url through the fetcher's OkHttp client, timed by Firebase
 * Performance, and returns a colo code read from the response headers, or null on an unsuccessful
 * status or when no usable header is present.
 */
package com.obrazo.sdk.speedtestvideo

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Request

internal suspend fun fetchColoHeader(
  fetcher: VideoUrlHeaderFetcher.Impl,
  url: String
): String? {
  val logger = fetcher.logger
  logger.debug("Fetching colo header from: $url")
  val request = Request.Builder().url(url).head().build()
  val response = FirebasePerfOkHttpClient.execute(fetcher.client.newCall(request))
  val successful = response.use {
    if (!response.isSuccessful) {
      logger.warn("Failed to fetch colo from: $url { code = ${response.code} }")
      return@use null;
    }
    // x-cdn-colo is preferred; otherwise the text after the last dash of cf-ray is used, so
    // "8a1b-AMS" gives "AMS".
    val colo = response.header("x-cdn-colo")
      ?: response.header("cf-ray")?.substringAfterLast('-')
      ?: run {
        logger.warn("Failed to parse colo header from: $url headers = ${response.headers.names()}")
        return@use null
      }
    logger.debug("Successfully fetched colo: $colo")
    colo
  }
  return successful
}
