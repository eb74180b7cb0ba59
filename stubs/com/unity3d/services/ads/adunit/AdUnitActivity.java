package com.unity3d.services.ads.adunit;

import io.cloudx.standin.StandInAdScreen;

/**
 * Stand-in: the ad SDK's full-screen ad activity, which is not served. AdManager tells
 * an ad's activity from the app's own by its type. It is the stand-in ad screen that
 * shows a Unity Ads interstitial's or rewarded ad's markup (StandInAdScreen).
 */
public class AdUnitActivity extends StandInAdScreen {
}
