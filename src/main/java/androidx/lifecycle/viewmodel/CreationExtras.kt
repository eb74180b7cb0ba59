/*
 * Holds a map of extra values; equality, hashing and the text form come from that map alone, so
 * two instances with equal maps compare equal whatever their subclass.
 */
package androidx.lifecycle.viewmodel

import java.util.LinkedHashMap

abstract class CreationExtras internal constructor() {
    @JvmField
    val extras: LinkedHashMap<c, Any?> = LinkedHashMap()

    abstract fun a(key: c): Any?

    final override fun equals(other: Any?): Boolean {
        return when (other) {
            !is CreationExtras -> false
            else -> extras == other.extras
        }
    }

    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"

    companion object
}
