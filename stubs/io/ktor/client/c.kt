// Minified name io.ktor.client.c: ktor's HTTP client as the interceptors read it: j, its event
// monitor, whose b holds the handlers registered by event.
package io.ktor.client

class c(@JvmField val client: HttpClient) {
    @JvmField
    val j = Monitor()

    class Monitor {
        @JvmField
        val b = io.ktor.util.collections.b()
    }
}
