// Stand-in (ironsource part) for LevelPlay's LevelPlayImpressionDataListener (an ad network's SDK,
// not served here), as the ad quality SDK hands it on; none of its members is called.
package com.unity3d.mediation.impression;

public interface LevelPlayImpressionDataListener {
}
