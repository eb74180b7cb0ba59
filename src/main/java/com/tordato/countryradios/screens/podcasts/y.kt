package com.tordato.countryradios.screens.podcasts

/**
 * The request headers a job sends (kind 18: a header list that [z] fills, one value list per name,
 * in the order added), or a holder over the source it is built with (kind 28).
 */
class y(@JvmField val source: Any?, @JvmField val kind: Int) {
    @JvmField
    val headers = LinkedHashMap<Any?, MutableList<String>>()

    constructor(kind: Int) : this(null, kind)

    fun z(name: Any?, value: String) {
        headers.getOrPut(name) { ArrayList() }.add(value)
    }
}
