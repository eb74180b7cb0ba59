/*
 * Contract for analytics receivers: they take events, user properties, resets and flag changes,
 * and may override the empty car-connection hook.
 */
package com.garlano.ituner.managers.analytics;

import com.garlano.ituner.managers.analytics.events.AnalyticsEvent;

public interface AnalyticsListener {
    void setUserProperty(String property, String value);

    void onEvent(AnalyticsEvent event);

    void onReset();

    void onFlagsChanged(boolean noAds, boolean premium, boolean tuneIn, boolean autoId);

    // Sent on each car connection change; listeners read AutoConnectionState.isConnected.
    default void onAutoConnectionChanged() {
    }
}
