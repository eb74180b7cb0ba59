// Stand-in (adquality part) for the LevelPlay mediation SDK, not served: an impression's data
// (currency, revenue, precision, lifetime revenue) as one JSON object.
package com.unity3d.mediation.impression;

import org.json.JSONObject;

public final class LevelPlayImpressionData {
    private final JSONObject allData;

    public LevelPlayImpressionData(JSONObject allData) {
        this.allData = allData;
    }

    public JSONObject getAllData() {
        return allData;
    }
}
