// Stand-in for the HyBid (Verve) SDK's reporting controller (not served): keeps the events and
// tracked requests its tasks report (b, a); nothing is sent anywhere.
package net.pubnative.lite.sdk.analytics;

import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportingController {
    public final List<ReportingEvent> events = new CopyOnWriteArrayList<>();
    public final List<ReportingTracker> trackers = new CopyOnWriteArrayList<>();

    public static void b(ReportingController controller, ReportingEvent event) {
        controller.events.add(event);
    }

    public static void a(ReportingController controller, ReportingTracker tracker) {
        controller.trackers.add(tracker);
    }
}
