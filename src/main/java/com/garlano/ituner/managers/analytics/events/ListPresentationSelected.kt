package com.garlano.ituner.managers.analytics.events

/** The list presentation was chosen for a list: the list screens' name for ClickedListingList. */
typealias ListPresentationSelected = ClickedListingList
