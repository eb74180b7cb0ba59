// Stand-in for the LevelPlay mediation SDK, not served: an impression's data
// (currency, revenue, precision, lifetime revenue) as one JSON object; its getters read the fields
// of that object that CloudX's LevelPlay revenue provider reads (a missing field is null).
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

    private String text(String key) {
        return allData.isNull(key) ? null : allData.optString(key, null);
    }

    public Double getRevenue() {
        return allData.has("revenue") ? allData.optDouble("revenue") : null;
    }

    public String getPrecision() {
        return text("precision");
    }

    public String getCountry() {
        return text("country");
    }

    public String getAdNetwork() {
        return text("adNetwork");
    }

    public String getAdFormat() {
        return text("adFormat");
    }

    public String getMediationAdUnitId() {
        return text("mediationAdUnitId");
    }

    public String getMediationAdUnitName() {
        return text("mediationAdUnitName");
    }

    public String getInstanceId() {
        return text("instanceId");
    }

    public String getInstanceName() {
        return text("instanceName");
    }

    public String getPlacement() {
        return text("placement");
    }

    public String getCreativeId() {
        return text("creativeId");
    }

    public String getSegmentName() {
        return text("segmentName");
    }
}
