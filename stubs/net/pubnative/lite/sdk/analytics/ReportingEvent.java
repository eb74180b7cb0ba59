// Stand-in for the HyBid (Verve) SDK's reporting event (not served): one analytics event.
package net.pubnative.lite.sdk.analytics;

public class ReportingEvent {
}
