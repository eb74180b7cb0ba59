package com.facebook.ads;

import io.cloudx.standin.StandInAdScreen;

/**
 * Stand-in: the ad SDK's full-screen ad activity, which is not served. AdManager tells
 * an ad's activity from the app's own by its type. It is the stand-in ad screen that
 * shows a rewarded video's markup (StandInAdScreen).
 */
public class AudienceNetworkActivity extends StandInAdScreen {
}
