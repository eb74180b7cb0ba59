/*
 * Empty final class; AnalyticsTracker keeps one static instance of it as Companion.
 */
package com.tordato.countryradios.analytics;

public final class AnalyticsCompanion {}
