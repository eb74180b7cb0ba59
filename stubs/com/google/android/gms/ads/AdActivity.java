package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Stand-in: the ad SDK's full-screen ad activity, which is not served. Only its type
 * is used: AdManager tells an ad's activity from the app's own by it. The stand-in shows no ads.
 */
public class AdActivity extends Activity {
}
