// Stand-in for the LevelPlay mediation SDK, not served: hears an ad's impression.
package com.unity3d.mediation.impression;

public interface LevelPlayImpressionDataListener {
    void onImpressionSuccess(LevelPlayImpressionData impressionData);
}
