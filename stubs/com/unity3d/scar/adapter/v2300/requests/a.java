// Stand-in for the Unity Ads SCAR v2300 request data (com.unity3d.scar.adapter.v2300.requests.a) that the
// adapter hands its ads; the Google Mobile Ads request itself is not served here.
package com.unity3d.scar.adapter.v2300.requests;

public class a {
}
