package com.garlano.ituner.managers.analytics

import com.garlano.ituner.analytics2.AnalyticsManager2
import com.garlano.ituner.managers.analytics.events.AnalyticsEvent
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable

/**
 * The list screens' item events (the home recents page logs them), handed to the dispatcher's
 * listeners as analytics events.
 */
class AnalyticsLogger(private val dispatcher: AnalyticsDispatcher) {

    /** A list item was tapped to play, in the list at [actionLocation]. */
    data class RadioSelected(
        val selectedRadio: UserSelectable,
        val actionLocation: AnalyticsManager2.EventValueAppContentType,
    ) : AnalyticsEvent

    /** A list item's favourite star was tapped; [actionLocation] is where, when the list says. */
    data class FavoriteToggle(val selectedValue: UserSelectable, val actionLocation: String?) : AnalyticsEvent

    fun logEventRadioSelected(selectedRadio: UserSelectable, actionLocation: AnalyticsManager2.EventValueAppContentType) =
        dispatcher.dispatchEvent(RadioSelected(selectedRadio, actionLocation))

    fun logEventFavoriteToggle(selectedValue: UserSelectable, actionLocation: String?) =
        dispatcher.dispatchEvent(FavoriteToggle(selectedValue, actionLocation))
}
