// Stand-in for the minified Moloco SDK metrics class com.moloco.sdk.acm.d, not
// served: one metrics event, its name and the tags a(key, value) adds (a later value replaces an
// earlier one under the same key). Nothing sends it: the recorders record nothing.
package com.moloco.sdk.acm

open class d(@JvmField val name: String) {
    @JvmField
    val tags: LinkedHashMap<String, String> = LinkedHashMap()

    fun a(key: String, value: String): d {
        tags[key] = value
        return this
    }
}
