// Stand-in for the minified Compose UI name androidx.compose.ui.semantics.j: a
// semantics configuration: its entries, c (it merges its descendants), d (it is a node's own).
package androidx.compose.ui.semantics

class j {
    @JvmField
    var c: Boolean = false

    @JvmField
    var d: Boolean = false

    @JvmField
    val entries: MutableMap<String, Any?> = LinkedHashMap()
}
