package com.tordato.countryradios.screens.common

/** A change a list screen reacts to (ListingConfig is the name the search results use for it). */
interface ListingEvent : ListingConfig

/** The favourites changed: the shown items are bound again. */
object RefreshEvent : ListingEvent

/** The list presentation (grid or list) changed: the items are laid out again. */
object ContextChangedEvent : ListingEvent
