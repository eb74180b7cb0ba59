package com.garlano.mytunerlib.model.list

/**
 * Wrapper para una lista de ítems.
 *
 * @param items Lista genérica de ítems.
 */
data class ItemList(
    val items: ArrayList<*>
)
