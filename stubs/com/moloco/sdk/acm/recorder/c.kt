// Stand-in for a minified Moloco SDK class, not served: a metrics recorder the app's
// holders keep; it records nothing. c(name) starts a timer event, b(timer) records it, a(event)
// records a count event (the members the init cache calls).
package com.moloco.sdk.acm.recorder

import com.moloco.sdk.acm.d

interface c {
    fun c(name: String): d = d(name)

    fun b(timer: d) {}

    fun a(event: d) {}
}
