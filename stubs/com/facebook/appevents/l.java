// Stand-in for the minified name com.facebook.appevents.l, a class R8 merged from several roles:
// as a type, the base of a network's native ad request (NativeAdRequest); its statics give the
// Wi-Fi manager whose scan results the nearby scanner reads (i, null where the device has none)
// and the buffer size a download copies its body with (h_3); k tells whether a time limit is set.
package com.facebook.appevents;

import android.content.Context;
import android.net.wifi.WifiManager;

public class l {
    public static int h_3 = 8192;

    public static WifiManager i(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** Whether a duration or age limit in milliseconds is set (positive). */
    public static boolean k(long millis) {
        return millis > 0;
    }
}
