// Stand-in for Google Mobile Ads (play-services-ads, not served here): the activity a full-screen ad
// is shown in (the app only asks whether the activity on top is one).
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
