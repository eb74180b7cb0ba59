// Stand-in for FairBid's mediation manager (an ad network's SDK, not served
// here), as the ad quality SDK reads it: its placements handler.
package com.fyber.fairbid.mediation;

import com.fyber.fairbid.sdk.placements.PlacementsHandler;

public class MediationManager {
    private final PlacementsHandler placementsHandler;

    public MediationManager(PlacementsHandler placementsHandler) {
        this.placementsHandler = placementsHandler;
    }

    public PlacementsHandler getPlacementsHandler() {
        return placementsHandler;
    }
}
