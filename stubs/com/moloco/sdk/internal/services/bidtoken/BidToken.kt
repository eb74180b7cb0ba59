// Stand-in for the Moloco ad SDK's bid token (not served; ad SDKs get plain
// stand-ins): the token text and when it expires (epoch millis).
package com.moloco.sdk.internal.services.bidtoken

class BidToken(@JvmField val token: String, @JvmField val expiresAtMillis: Long)
