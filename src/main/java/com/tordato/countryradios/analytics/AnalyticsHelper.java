/*
 * Declares an empty final class with no fields or methods.
 */
package com.tordato.countryradios.analytics;

public final class AnalyticsHelper {}
