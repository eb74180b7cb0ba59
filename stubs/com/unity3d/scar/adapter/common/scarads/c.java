// Stand-in for the Unity Ads SCAR ad info com.unity3d.scar.adapter.common.scarads.c: the placement
// (`a`, the key the adapter keeps its loaded ads under) and the query id (`b`).
package com.unity3d.scar.adapter.common.scarads;

public class c {
    public final String a;
    public final String b;

    public c(String placementId, String queryId) {
        this.a = placementId;
        this.b = queryId;
    }
}
