package com.garlano.ituner

import com.garlano.ituner.analytics2.AnalyticsManager2
import com.garlano.ituner.managers.analytics.AnalyticsLogger
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import com.hadilq.liveevent.LiveEvent

/** A message that blocks playback while it shows (a list tap behind it plays nothing). */
interface PopupBlocker {
    val isShowingMessage: Boolean
}

/**
 * The requests for a list item's options menu (a list's alternative action): the screen that
 * shows the menu observes [optionsMenuRequests] and logs through the logger handed in.
 */
class LibraryHandler {
    class OptionsMenuRequest(
        val item: UserSelectable,
        val location: AnalyticsManager2.EventValueAppContentType,
        val logger: AnalyticsLogger,
    )

    val optionsMenuRequests = LiveEvent<OptionsMenuRequest>()

    fun requestOptionsMenu(item: UserSelectable, location: AnalyticsManager2.EventValueAppContentType, logger: AnalyticsLogger) {
        optionsMenuRequests.postValue(OptionsMenuRequest(item, location, logger))
    }
}
