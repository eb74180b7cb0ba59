/*
 * Names six kinds of cellular, Wi-Fi and connectivity state update; the constants carry no data.
 */
package com.cyleren;

public enum NetworkEvent {
    CELLULAR_CONNECTED_STATE_UPDATED,
    WIFI_CONNECTED_STATE_UPDATED,
    WIFI_ON_OFF,
    CONNECTIVITY_STATE_UPDATED,
    CONNECTIVITY_CHANGE_UPDATED,
    NETWORK_BLOCKED_UPDATED;
    private static final kotlin.enums.a $ENTRIES = new kotlin.enums.b(values());
}
