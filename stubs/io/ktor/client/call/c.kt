// Minified name io.ktor.client.call.c: a client call (the served HttpClientCall), a coroutine scope
// whose job the response's streams belong to.
package io.ktor.client.call

import kotlinx.coroutines.CoroutineScope

class c(@JvmField val call: HttpClientCall) : CoroutineScope by call
