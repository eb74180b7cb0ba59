// Stand-in for Meta Audience Network's AdAdapter (an ad network's SDK, not served
// here), as the ad quality SDK reaches it: an ad adapter tells its placement type.
package com.facebook.ads.internal.adapters;

import com.facebook.ads.internal.protocol.AdPlacementType;

public interface AdAdapter {
    AdPlacementType getPlacementType();
}
