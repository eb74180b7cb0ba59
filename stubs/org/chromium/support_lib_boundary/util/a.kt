// Stand-in for the minified name org.chromium.support_lib_boundary.util.a: t(elements) is the list
// of the given elements, handing on to the served listOf.
package org.chromium.support_lib_boundary.util

object a {
    @JvmStatic
    fun <T> t(elements: Array<out T>): List<T> = listOf(*elements)
}
