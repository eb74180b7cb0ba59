/*
 * Holds one floor modifier rule: a type, floor step and compare value.
 */
package com.garlano.coreprovider.ads.remoteconfig.internal

data class FloorModifierRules(
    val type: String,
    val floorStep: Int,
    val compareValue: String
)
