/*
 * Load failure state holding the thrown error and whether location permission was granted.
 */
package com.tordato.countryradios.screens.home.nearme

data class FailedUnknownState(
    val hasPermission: Boolean,
    val throwable: Throwable
) : State {
    override fun toString(): String = "FailedUnknown(hasPermission=$hasPermission, throwable=$throwable)"
}
