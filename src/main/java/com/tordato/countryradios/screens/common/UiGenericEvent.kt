package com.tordato.countryradios.screens.common

/**
 * A change the other version's list pages react to, under the names SearchResultFragment reads.
 * The built pages get the same changes as [ListingEvent]s: SearchViewModel
 * posts each of these for the matching one ([RefreshEvent], [ContextChangedEvent]).
 */
sealed class UiGenericEvent {
    /** The favourites changed: the shown items are bound again. */
    object UserSelectableChanged : UiGenericEvent()

    /** The list presentation (grid or list) changed: the items are laid out again. */
    object ListPresentationTypeChanged : UiGenericEvent()
}
