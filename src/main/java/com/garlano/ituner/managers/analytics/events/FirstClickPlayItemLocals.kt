package com.garlano.ituner.managers.analytics.events

/** The first play click of the session was on a local radio. */
data object FirstClickPlayItemLocals : AnalyticsEvent {
    /** The one instance, under the name the Java callers read. */
    @JvmField
    val a: FirstClickPlayItemLocals = this
}
