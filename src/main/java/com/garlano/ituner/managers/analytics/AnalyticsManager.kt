package com.garlano.ituner.managers.analytics

/** The app's analytics, under the name its Kotlin callers use. */
typealias AnalyticsManager = AnalyticsDispatcher
