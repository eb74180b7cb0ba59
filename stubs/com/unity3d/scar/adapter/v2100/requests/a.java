// Stand-in for the Unity Ads SCAR v2100 request data (com.unity3d.scar.adapter.v2100.requests.a) that the
// adapter hands its ads; the Google Mobile Ads request itself is not served here.
package com.unity3d.scar.adapter.v2100.requests;

public class a {
}
