/*
 * Marks the tracker as having seen a connection change, then logs a CONNECTION_CHANGED event
 * carrying the connection's ID and START_TIME under the tracker's current event context.
 */
package com.cyleren;

public final class ConnectionChangedListener implements Callback2 {
    public final ConnectionTracker tracker;

    public ConnectionChangedListener(ConnectionTracker connectionTracker) {
        this.tracker = connectionTracker;
    }

    @Override
    public final void onConnectionChanged(DeviceConnection deviceConnection) {
        ConnectionTracker connectionTracker = this.tracker;
        // The flag is raised before the event is built, so it stays set even if building or
        // logging the event throws.
        connectionTracker.hasConnectionChanged = true;

        LogAttribute[] attributes = {
                new LogAttribute("ID", deviceConnection.id),
                new LogAttribute("START_TIME", deviceConnection.startTime)
        };
        LogEvent connectionChangedEvent = new LogEvent(
                "CONNECTION_CHANGED",
                attributes,
                connectionTracker.eventContext(),
                0
        );

        connectionTracker.eventLogger.log(connectionChangedEvent);
    }
}
