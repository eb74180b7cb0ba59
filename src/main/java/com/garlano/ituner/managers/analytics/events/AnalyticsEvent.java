package com.garlano.ituner.managers.analytics.events;

/**
 * Application events that we could emit
 */
public interface AnalyticsEvent {
}
