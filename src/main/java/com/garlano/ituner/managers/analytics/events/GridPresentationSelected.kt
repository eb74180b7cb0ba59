package com.garlano.ituner.managers.analytics.events

/** The grid presentation was chosen for a list: the list screens' name for ClickedListingGrid. */
typealias GridPresentationSelected = ClickedListingGrid
