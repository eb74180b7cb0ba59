package com.garlano.ituner.managers.analytics.events

/**
 * The "listen" action of the suggestions notification was clicked (FirebaseAnalyticsTracker logs
 * it as NOTIF_SUGGESTED_LISTEN).
 */
object ListenClickedEvent : AnalyticsEvent
