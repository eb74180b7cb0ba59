// Stand-in for the Unity Ads SCAR v2300 full-screen (rewarded 1, interstitial 0) ad (com.unity3d.scar.adapter.v2300.scarads.c): built with its
// context, ad info, request and callback; `g` is its ad listener. The Google Mobile Ads SDK is not
// served, so a load (`a`) brings no ad and its listener is not told of one.
package com.unity3d.scar.adapter.v2300.scarads;

import android.content.Context;

public class c {
    public final Context a;
    public final com.unity3d.scar.adapter.common.scarads.c b;
    public final com.unity3d.scar.adapter.v2300.requests.a c;
    public final com.unity3d.scar.adapter.common.c d;
    public final int e;
    public Object g;

    public c(Context context, com.unity3d.scar.adapter.common.scarads.c info, com.unity3d.scar.adapter.v2300.requests.a request, com.unity3d.scar.adapter.common.c callback, int format) {
        this.a = context;
        this.b = info;
        this.c = request;
        this.d = callback;
        this.e = format;
    }

    public void a(com.unity3d.scar.adapter.common.scarads.b listener) {
    }
}
