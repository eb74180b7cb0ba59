/*
 * Acts as a one-argument callback that takes a possibly null list, passes it through s.e0 and
 * sends the outcome to channel only when that outcome is non-null and non-empty.
 */
package com.garlano.mytunerlib.device

import kotlin.collections.s
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.t
import kotlinx.coroutines.channels.u

class ListForwarder(val channel: u<*>) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val list = p1 as List<*>?
        val collection = if (list != null) {
            s.e0(list)
        } else {
            null
        }
        // Only non-empty lists are forwarded to the channel
        if (collection != null && !collection.isEmpty()) {
            (channel as t<Any?>).j(collection)
        }
    }
}
