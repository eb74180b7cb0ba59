package com.tordato.countryradios.base.customviews

/** Told when a list is switched between its grid and list presentations. */
fun interface GridToggleListener {
    fun onGridToggled(isGrid: Boolean)
}
