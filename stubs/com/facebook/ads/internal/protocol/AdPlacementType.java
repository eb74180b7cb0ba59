// Stand-in for Meta Audience Network's AdPlacementType (an ad network's SDK, not
// served here), as the ad quality SDK hands it on; none of its values is named by a caller.
package com.facebook.ads.internal.protocol;

public enum AdPlacementType {
}
