/*
 * Wraps any value, null included, as an adapter item.
 */
package com.tordato.countryradios.base.adapters.utils

data class ItemValue(@JvmField val value: Any?): AdapterMarker {
    override fun toString(): String = "Item(value=$value)"
}
