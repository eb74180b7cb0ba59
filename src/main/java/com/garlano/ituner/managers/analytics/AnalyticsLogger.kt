package com.garlano.ituner.managers.analytics

import com.garlano.ituner.analytics2.AnalyticsManager2
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable

/**
 * The list screens' item logger (the home recents page calls it). No tracker of the dispatcher
 * names a list item's tap (FirebaseAnalyticsTracker throws on an event it has no branch for): the
 * play is reported as StationPlayedEvent and a new favourite as AddedToFavorites where they
 * happen, so these hand nothing on.
 */
class AnalyticsLogger(private val dispatcher: AnalyticsDispatcher) {

    fun logEventRadioSelected(selectedRadio: UserSelectable, actionLocation: AnalyticsManager2.EventValueAppContentType) = Unit

    fun logEventFavoriteToggle(selectedValue: UserSelectable, actionLocation: String?) = Unit
}
