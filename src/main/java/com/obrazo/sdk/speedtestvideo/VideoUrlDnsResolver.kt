/*
 * Resolves a url's host to an IP address string on the IO dispatcher and passes it to the
 * callback; an unknown host skips the callback, while a malformed url makes URI.create throw to
 * the caller.
 */
package com.obrazo.sdk.speedtestvideo

import java.net.InetAddress
import java.net.URI
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal interface VideoUrlDnsResolver {
  class Impl() : VideoUrlDnsResolver {
    suspend fun resolveHost(url: String, callback: DnsResultHandler) {
      val result = withContext(Dispatchers.IO) {
        try {
          InetAddress.getByName(URI.create(url).host).hostAddress
        } catch (ex: UnknownHostException) {
          null
        }
      }

      if (result != null) callback.invoke(result)
    }
  }
}
