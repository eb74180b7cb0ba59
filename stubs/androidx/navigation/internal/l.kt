// Stand-in for the minified name androidx.navigation.internal.l: the navigation state that keeps
// destinations by their id (l_3), which internal.i asks whether an entry's destination is absent from.
package androidx.navigation.internal

open class l(@JvmField val l_3: MutableMap<Int, Any?> = LinkedHashMap())
