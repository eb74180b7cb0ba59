// Written for the embedded ad SDK (its own class had no source): the kinds of event that the SDK's
// trackers start, finish and report, each with the action name its reports carry.
package io.bidmachine;

public enum TrackEventType {
    InitLoading("init_loading"),
    AuctionRequest("auction_request"),
    AdUnitLoadStart("ad_unit_load_start"),
    Error("error");

    private final String actionValue;

    TrackEventType(String actionValue) {
        this.actionValue = actionValue;
    }

    public String getActionValue() {
        return actionValue;
    }
}
