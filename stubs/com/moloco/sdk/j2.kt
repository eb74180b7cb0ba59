// Stand-in for the minified Moloco SDK class com.moloco.sdk.j2, not served: the
// SDK's init response message as the init cache writes it, its encoded bytes.
package com.moloco.sdk

open class j2(private val bytes: ByteArray = ByteArray(0)) {
    fun toByteArray(): ByteArray = bytes.copyOf()
}
