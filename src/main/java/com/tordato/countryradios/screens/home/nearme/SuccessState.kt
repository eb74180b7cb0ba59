/*
 * Finished station load, with the permission flag it was loaded under.
 */
package com.tordato.countryradios.screens.home.nearme

data class SuccessState(
    val hasPermission: Boolean,
    val data: List<Any?>,
) : State {
    override fun toString(): String = "Success(hasPermission=$hasPermission, data=$data)"
}
