package com.fyber.inneractive.sdk.activities;

import io.cloudx.standin.StandInAdScreen;

/**
 * Stand-in: the ad SDK's full-screen ad activity, which is not served. Only its type
 * is used: AdManager tells an ad's activity from the app's own by it. It is the stand-in ad screen
 * where the Digital Turbine stand-in's fullscreen ad shows.
 */
public class InneractiveFullscreenAdActivity extends StandInAdScreen {
}
