/*
 * Wraps a string as a key whose equality and hash depend on that string alone, so two instances
 * with equal text are interchangeable.
 */
package androidx.compose.runtime

class OpaqueKey(@JvmField val key: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OpaqueKey) {
            return false
        }
        return key == other.key
    }

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = "OpaqueKey(key=$key)"
}
