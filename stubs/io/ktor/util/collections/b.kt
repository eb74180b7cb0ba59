// Minified name io.ktor.util.collections.b: a concurrent map (ktor's copy-on-write map); a reads the
// value under a key, null when there is none.
package io.ktor.util.collections

import java.util.concurrent.ConcurrentHashMap

class b {
    private val map = ConcurrentHashMap<Any, Any>()

    fun a(key: Any): Any? = map[key]
}
