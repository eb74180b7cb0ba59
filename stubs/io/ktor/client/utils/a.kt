// Minified name io.ktor.client.utils.a: the client's events; d is the served HttpResponseReceiveFailed
// (a response's body could not be received).
package io.ktor.client.utils

import io.ktor.events.EventDefinition

object a {
    @JvmField
    val d: EventDefinition<HttpResponseReceiveFail> = HttpResponseReceiveFailed
}
