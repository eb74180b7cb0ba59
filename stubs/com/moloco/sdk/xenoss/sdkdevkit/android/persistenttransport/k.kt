// Stand-in for the minified Moloco SDK interface
// com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.k, not served: the ad SDK's
// persistent transport, a(url, body, content type, headers) queues one request. The ad SDK is not
// rebuilt: nothing here implements it.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

interface k {
    fun a(url: String, body: ByteArray, contentType: io.ktor.http.f, headers: Map<String, String>?)
}
