// Stand-in for BidMachine's TrackingObject (BidMachine not served): times the SDK's tracked events
// (eventStart, eventFinish) and logs each finished one with its duration and error.
package io.bidmachine;

import java.util.EnumMap;
import java.util.Map;

public class TrackingObject {
    private final Map<TrackEventType, Long> started = new EnumMap<>(TrackEventType.class);

    public synchronized void eventStart(TrackEventType type) {
        eventStart(type, null);
    }

    public synchronized void eventStart(TrackEventType type, Object params) {
        started.put(type, System.currentTimeMillis());
    }

    public synchronized void eventFinish(TrackEventType type, Object adsType, Object params, io.bidmachine.utils.a error) {
        Long start = started.remove(type);
        long duration = start == null ? 0L : System.currentTimeMillis() - start;
        io.bidmachine.core.a.d(type.getActionValue() + " finished in " + duration + " ms" + (error != null ? ", error " + error : ""));
    }
}
