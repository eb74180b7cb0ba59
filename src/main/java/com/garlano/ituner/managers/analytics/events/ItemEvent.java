/*
 * Marker interface with no methods. It does not extend AnalyticsEvent, so its implementers cannot
 * go to dispatchEvent directly.
 */
package com.garlano.ituner.managers.analytics.events;

public interface ItemEvent {
}
