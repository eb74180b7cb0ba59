/*
 * Holds one home tab: a name, a type string and untyped items.
 */
package com.garlano.ituner.repositories.hometabs

data class HomeTabInfo(
    val name: String,
    val type: String,
    val items: List<Any>
)
