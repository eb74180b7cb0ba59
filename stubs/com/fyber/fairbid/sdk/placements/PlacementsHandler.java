// Stand-in for FairBid's placements handler (an ad network's SDK, not served
// here), which the ad quality SDK hands on; none of its members is called.
package com.fyber.fairbid.sdk.placements;

public class PlacementsHandler {
}
