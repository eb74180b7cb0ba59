// Minified name org.koin.core.instance.d (Koin's single-instance factory under R8; the served
// SingleInstanceFactory keeps its value private): b the one instance once made, a makes it from
// the context it is given.
package org.koin.core.instance

open class d(private val create: (com.tappx.ads.ri) -> Any?) {
    @JvmField
    var b: Any? = null

    fun a(context: com.tappx.ads.ri): Any? = create(context)
}
