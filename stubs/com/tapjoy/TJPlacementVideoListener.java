// Stand-in for Tapjoy's TJPlacementVideoListener (an ad network's SDK, not served
// here), as the ad quality SDK hands it on; none of its members is called.
package com.tapjoy;

public interface TJPlacementVideoListener {
}
