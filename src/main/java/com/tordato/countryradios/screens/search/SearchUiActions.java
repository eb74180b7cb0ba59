package com.tordato.countryradios.screens.search;

/**
 * The parent of the other version's search UI actions (SearchUiActions$SelectedListItem,
 * SearchUiActions$ShowMoreResults). Written from those two: they call only
 * its constructor. The built search screens' events are SearchEvent (SelectedListItem,
 * ShowMoreResults), the same thing under another name, so an action is a search event too.
 */
public abstract class SearchUiActions implements SearchEvent {
}
