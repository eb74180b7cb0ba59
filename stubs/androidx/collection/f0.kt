// Stand-in for the minified name androidx.collection.f0: a mutable scatter map, handing on to the
// served MutableScatterMap; a() empties it.
package androidx.collection

class f0<K, V>(@JvmField val map: MutableScatterMap<K, V> = MutableScatterMap()) {
    fun a() = map.clear()
}
