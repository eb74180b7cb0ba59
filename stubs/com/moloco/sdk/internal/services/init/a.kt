// Stand-in for the minified Moloco SDK class com.moloco.sdk.internal.services.init.a,
// not served: the source of the init cache's key; a() gives the key.
package com.moloco.sdk.internal.services.init

open class a(private val key: String) {
    fun a(): String = key
}
