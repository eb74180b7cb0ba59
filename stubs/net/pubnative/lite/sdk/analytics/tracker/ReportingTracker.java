// Stand-in for the HyBid (Verve) SDK's reporting tracker (not served): one tracked request.
package net.pubnative.lite.sdk.analytics.tracker;

public class ReportingTracker {
}
