package com.garlano.ituner.managers.analytics.events

/** The first play click of the session was on a world radio. */
data object FirstClickPlayItemWorldRadios : AnalyticsEvent {
    /** The one instance, under the name the Java callers read. */
    @JvmField
    val a: FirstClickPlayItemWorldRadios = this
}
