package com.garlano.ituner.managers.analytics.events

/**
 * Takes any ItemEvent, such as HomeTab, rather than a bare string.
 */
data class FirstSessionAnyClick(
    val where: ItemEvent
) : AnalyticsEvent {
    /** Where the click was made, in the form the event-name tracker reads. */
    val item: ItemEvent get() = where
}
