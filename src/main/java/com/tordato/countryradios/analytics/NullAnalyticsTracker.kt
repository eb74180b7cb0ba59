/*
 * Sorts incoming analytics events into a fixed group that is forwarded to o.g0 and everything
 * else, which is dropped. User properties, resets and flag changes are all ignored. The class
 * holds no fields, so its methods may be called in any order.
 */
package com.tordato.countryradios.analytics

import com.garlano.ituner.managers.analytics.AnalyticsListener
import com.garlano.ituner.managers.analytics.events.AddedToFavorites
import com.garlano.ituner.managers.analytics.events.AnalyticsEvent
import com.garlano.ituner.managers.analytics.events.ClickedFavorites
import com.garlano.ituner.managers.analytics.events.ClickedHomeTab
import com.garlano.ituner.managers.analytics.events.ClickedNationals
import com.garlano.ituner.managers.analytics.events.ClickedNews
import com.garlano.ituner.managers.analytics.events.ClickedPodcasts
import com.garlano.ituner.managers.analytics.events.ClickedRegionals
import com.garlano.ituner.managers.analytics.events.ClickedSettings
import com.garlano.ituner.managers.analytics.events.ClickedWorld
import com.garlano.ituner.managers.analytics.events.ListenedOver10Hours
import com.garlano.ituner.managers.analytics.events.ListenedOver5Hours
import com.garlano.ituner.managers.analytics.events.OpenedPlayerDetail
import com.garlano.ituner.managers.analytics.events.ScreenEvent

import kotlin.text.o

internal class NullAnalyticsTracker : AnalyticsListener {
    override fun setUserProperty(key: String, value: String) = Unit
    override fun onEvent(event: AnalyticsEvent) {
        // The comma-separated conditions form one branch that matches if any of them holds:
        // ClickedHomeTab by type test, the rest by equality with the named value. Every event in
        // that group gets the same non-null string, and all other events get null.
        val eventName = when (event) {
            is ClickedHomeTab,
            ClickedRegionals,
            ClickedNationals,
            ClickedWorld,
            ClickedPodcasts,
            ClickedFavorites,
            ClickedNews,
            ClickedSettings,
            AddedToFavorites,
            ScreenEvent,
            OpenedPlayerDetail,
            ListenedOver5Hours,
            ListenedOver10Hours -> ""
            else -> null
        }
        // The safe call skips o.g0 for null, so events outside the group cause no call at all.
        eventName?.let { o.g0(it) }
    }
    /**
     * Reset has nothing to clear because the tracker keeps no state.
     */
    override fun onReset() = Unit
    override fun onFlagsChanged(
        isDatabaseEdited: Boolean,
        isFavoriteEdited: Boolean,
        isUserLoggedIn: Boolean,
        shouldFreezeData: Boolean
    ) = Unit
}
