package com.garlano.ituner.managers.analytics.events

/** The full player was opened. */
data object OpenedPlayerDetail : AnalyticsEvent {
    /** The one instance, under the name the Java callers read. */
    @JvmField
    val a: OpenedPlayerDetail = this
}
