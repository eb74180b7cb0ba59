// Stand-in (adnets part) for AppLovin MAX, not served: the MAX full-screen ad. p is its deferred show; the stand-in has nothing to show.
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.view.ViewGroup;

public class MaxFullscreenAdImpl {
    public static void p(MaxFullscreenAdImpl ad, String placement, String customData, Activity activity, ViewGroup container, Object lifecycle) {
    }
}
