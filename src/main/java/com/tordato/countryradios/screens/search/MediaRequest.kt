package com.tordato.countryradios.screens.search

/**
 * Argument keys of the search results screen.
 */
object MediaRequest {
    /** The tag the results are filtered by; absent or null shows them all. */
    const val ARG_SHORTCUT_TAG = "ARG_SHORTCUT_TAG"
}
