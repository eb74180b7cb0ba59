// Stand-in for a minified Moloco SDK class, not served: the SDK's error reporter.
package com.moloco.sdk.internal.error

fun interface b {
    fun a(name: String, about: a)
}
